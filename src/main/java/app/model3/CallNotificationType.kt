/*
 * Lists the call-related notification kinds, each with its own numeric id, a channel string and a
 * display name.
 */
package app.model3

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

enum class CallNotificationType(val id: Int, val channel: String,  val alarmName: String) {

    /**
     * Names are fetched once, when the enum first initializes; IN_CALL_RING and CALLING share one
     * channel string.
     */
    IN_CALL_MISSED(12312, "ai.prirolix.switch_android.missed", MyApplication.getString(R.string.absentCall)), IN_CALL_RING(
        12313, "ai.prirolix.switch_android.calling", MyApplication.getString(R.string.incomingCall)
    ),
    CALLING(12314, "ai.prirolix.switch_android.calling",  MyApplication.getString(R.string.callingg)),
    PUSH(12315, "ai.prirolix.switch_android.push", "push")

}
