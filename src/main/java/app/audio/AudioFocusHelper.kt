package app.audio

import android.media.AudioManager
import logging.Logger

class AudioFocusHelper(private val manager: AudioManager) {
    private val logger= Logger(this)
  var hasFocus = false

    /** The Audio Focus Listener  */
    private val focusListener = FocusChangeListener()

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
