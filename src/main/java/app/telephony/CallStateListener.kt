/*
 * Translates telephony call-state changes into CallState values for the callback: ringing becomes
 * IN_CALL_RING, off-hook IN_CALL, and any other state IDLE. The incoming number is ignored.
 */
package app.telephony

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.voip.call.CallState

class CallStateListener(private val callback: (CallState) -> Unit) : PhoneStateListener() {

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> callback.invoke(CallState.IN_CALL_RING)
            TelephonyManager.CALL_STATE_OFFHOOK -> callback.invoke(CallState.IN_CALL)
            else -> callback.invoke(CallState.IDLE)
        }
    }
}
