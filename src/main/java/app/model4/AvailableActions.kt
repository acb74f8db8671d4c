/*
 * Value holder of three flags: whether calls may be made and whether transcriptions or audios may
 * be downloaded.
 */
package app.model4

data class AvailableActions(val makeCalls: Boolean, val downloadTranscriptions: Boolean, val downloadAudios: Boolean)
