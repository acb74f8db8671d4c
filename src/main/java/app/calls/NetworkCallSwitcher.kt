/*
 * Starts outgoing calls by sending a Voip.CALL_OUTGOING intent to SipService, and can first move
 * the device off Wi-Fi. switchAndCall turns Wi-Fi off when that is the current connection and
 * schedules DelayedWifiRestore. It then posts DispatchRunnable after the switch delay, so the call
 * is dispatched later on the handler's thread.
 */
package app.calls

import ai.prirolix.switch_android.R
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.widget.Toast
import app.callactions.DispatchRunnable
import app.sip.sipAddress
import app.voip.call.VoipInfo
import com.voipgrid.vialer.sip.SipService

class NetworkCallSwitcher(
        val context: Context,
        val preference: ConnectionPreference,
        val sipConfig: VoipInfo
) {

    // The time it takes to wait in milliseconds for the 4G/Wifi switch to occur.
    val delay = 3000

    fun placeCall(phoneNumber: String) {
        val intent = Intent(context, SipService::class.java).apply {
            action = "Voip.CALL_OUTGOING"

            data = phoneNumber.sipAddress(sipConfig.getUsername())
            putExtra("EXTRA_PHONE_NUMBER", phoneNumber)
        }

        context.startServiceCompat(intent)
    }

    /**
     * Switch and then call to the provided number.
     */
    fun switchAndCall(phoneNumber: String) {
        if (preference.currentType() == ConnectionPreference.NetworkType.WIFI) {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wm.isWifiEnabled = false

            // With delay 3000 the checker delay is 300 ms; the restore task gets 3000 (3000 + 300
            // - 300) and first runs after 300 ms.
            val checkerDelay = delay / 10

            Handler().postDelayed(
                    DelayedWifiRestore(preference, delay + checkerDelay - checkerDelay, checkerDelay, context),
                    checkerDelay.toLong()
            )
        }

        Toast.makeText(context, context.getString(R.string.connection_preference_switch_toast), Toast.LENGTH_LONG).show()

        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one.
        Handler().postDelayed(DispatchRunnable(this, phoneNumber), delay.toLong())
    }
}
