/*
 * Lists call types, including a lowercase inbound kept apart from INBOUND.
 */
package app.model2

/**
 * call type code(색상) 관리
 */


enum class CallType {
    INBOUND,
    INBOUND_MISSED,
    INBOUND_REJECTED,
    INBOUND_ANSWERED,

    INBOUND_BUSIED,
    INBOUND_FAILED,

    OUTBOUND,
    OUTBOUND_CANCELLED,
    OUTBOUND_REJECTED,
    OUTBOUND_ANSWERED,
    OUTBOUND_FAILED,
    MISSING,
    inbound;

    /**
     * Maps inbound, outbound, missing and remaining calls to hex color strings.
     */
    enum class CallTypeColor(
        val colorHex: String
    ) {
        INBOUND("#bc9aff"),
        OUTBOUND("#7acbff"),
        MISSING("#ff9191"),
        ETC("#383b4c"),
    }
}
