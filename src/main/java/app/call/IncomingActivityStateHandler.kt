/*
 * Ends the incoming screen on any call state except IN_CALL_RING, so only ringing keeps it open.
 */
package app.call

import ai.prirolix.switch_android.ui.call.IncomingActivity
import app.voip.call.CallData
import app.voip.call.CallState

class IncomingActivityStateHandler(private val activity: IncomingActivity) : (CallData) -> Unit {

  override fun invoke(callData: CallData) {
    if (callData.callState != CallState.IN_CALL_RING) activity.endIncoming()
  }

}
