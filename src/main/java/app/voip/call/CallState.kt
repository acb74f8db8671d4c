package app.voip.call

/**
 * CallStateStore compares these constants with != and writes a new CallData only when the constant
 * differs from the current one.
 */
enum class CallState{

    IDLE,

    OUT_CALL,

    IN_CALL,

    IN_CALL_RING,

    IN_CALL_MISSED,

    CALL_ANSWERED_ELSE_WHERE,

    CONNECTED,

    DISCONNECTED,

    // Added after DISCONNECTED so the ordinals the handlers switch on (CallEventHandler, CallRepository) stay as they are.
    CANCELLED,

}
