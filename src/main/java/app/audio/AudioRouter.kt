/*
 * Reports and switches where call audio plays, using the system AudioManager's device list and its
 * speakerphone and SCO flags. currentRoute is worked out afresh from that state on each read.
 * routeToBluetooth turns speakerphone off and starts SCO, and BluetoothRouter.stopRouting undoes
 * only the SCO part.
 */
package app.audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.voipgrid.vialer.logging.Logger

/**
 * Routes call audio to the earpiece, the speaker, a wired headset or a Bluetooth headset, and holds
 * the call's audio focus helper.
 */
class AudioRouter(@JvmField val context: Context) {

    @JvmField
    val logger = Logger(this)

    @JvmField
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmField
    val bluetooth = BluetoothRouter()

    val audioFocusHelper = AudioFocusHelper(audioManager)

    /** ROUTE_EARPIECE, ROUTE_SPEAKER, ROUTE_WIRED_HEADSET or ROUTE_BLUETOOTH. */
    val currentRoute: Int
        get() = when {
            // Checked first, so a plugged-in wired headset wins over SCO and speakerphone: with a
            // headset plugged and SCO on, the result is ROUTE_WIRED_HEADSET (2).
            hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES) -> ROUTE_WIRED_HEADSET
            isBluetoothRouting() -> ROUTE_BLUETOOTH
            audioManager.isSpeakerphoneOn -> ROUTE_SPEAKER
            else -> ROUTE_EARPIECE
        }

    /**
     * Only tells whether a SCO output device is listed; isBluetoothRouting tells whether audio
     * actually goes there.
     */
    fun isBluetoothAvailable() = hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)

    fun isBluetoothRouting() = audioManager.isBluetoothScoOn

    fun routeToBluetooth() {
        logger.log("INFO", "Routing audio via bluetooth")
        audioManager.isSpeakerphoneOn = false
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
        onRouteChanged("bluetooth")
    }

    fun onRouteRequested(route: String) {
        logger.log("INFO", "Audio route requested: $route")
    }

    fun onRouteChanged(route: String) {
        logger.log("INFO", "Audio routed via $route")
    }

    private fun hasOutput(vararg types: Int) =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in types }

    /**
     * An inner class, so it uses the outer router's audioManager; it switches SCO off in the
     * reverse order of routeToBluetooth and logs nothing.
     */
    inner class BluetoothRouter {
        fun stopRouting() {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
    }

    companion object {
        const val ROUTE_EARPIECE = 0
        const val ROUTE_SPEAKER = 1
        const val ROUTE_WIRED_HEADSET = 2
        const val ROUTE_BLUETOOTH = 3
    }
}
