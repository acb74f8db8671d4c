package app.audio

import android.media.AudioManager
import com.voipgrid.vialer.logging.Logger

class AudioFocusHelper(val audioManager: AudioManager) {
    val logger= Logger(this)
  var hasFocus = false

    // Set once music and alarm are muted for the current call (SipTicker)
    var streamsMuted = false

    /** The Audio Focus Listener  */
    val focusChangeListener = FocusChangeListener()

    class FocusChangeListener: AudioManager.OnAudioFocusChangeListener{
        private val logger= Logger(this)
        // Only logs the change code under the INFO tag; nothing else reacts to focus changes here.
        override fun onAudioFocusChange(focusChange: Int) {
            logger.e("INFO",
                "Received audio focus change event: " + focusChange
            )
        }
    }

}
