/*
 * Call states as bare constants, with no data attached.
 */
package app.model2

/**
 * call status code(상태)관리
 */
enum class CallStatus {
    answered,
    rejected,
    cancelled,
    busy,
    failed,
    missed,
    started,
    completed,
    canceled
}
