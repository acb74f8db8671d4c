/*
 * Holds one chunk of a call's transcription segments, with nullable recordings and nextRange.
 */
package app.model4

import app.model4.Call2.Recording
import app.model4.Call2.TranscriptionSegment

data class CallPart(val transcriptions: List<TranscriptionSegment>, val recordings: List<Recording>?, val nextRange: String?)
