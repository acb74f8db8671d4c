package app.calls

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

/**
 * Checks every checkerDelay ms until delay ms have passed since Wi-Fi was switched off for a call,
 * then switches Wi-Fi back on.
 */
class DelayedWifiRestore(
        private val preference: ConnectionPreference,
        private var remaining: Int,
        private val checkerDelay: Int,
        private val context: Context
) : Runnable {

    override fun run() {
        remaining -= checkerDelay
        if (remaining > 0) {
            Handler(Looper.getMainLooper()).postDelayed(this, checkerDelay.toLong())
        } else if (preference.currentType() != ConnectionPreference.NetworkType.WIFI) {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wm.isWifiEnabled = true
        }
    }
}
