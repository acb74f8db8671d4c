/*
 * One call snapshot: a state plus optional number, user and call identifiers.
 */
package app.voip.call

data class CallData(
    val callState: CallState,
    val number : String = "",
    val userId : String = "",
    val callId: String = "",
)
