package app.model2

/**
 * The status of a recording event of a call: recording turned on or off during the call.
 */
enum class RecordingEvent {
    RECORDING_STARTED,
    RECORDING_STOPPED
}
