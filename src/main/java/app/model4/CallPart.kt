package app.model4

/**
 * transcriptions is never null, but recordings and nextRange may each be null independently.
 */
data class CallPart(val transcriptions: List<TranscriptionSegment>, val recordings: List<Recording>?, val nextRange: String?)
