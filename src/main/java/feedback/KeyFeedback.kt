/*
 * Maps a dial-pad key to its DTMF tone and plays it for 150 ms through one tone generator shared
 * by every KeyFeedback. The generator is created on first use.
 */
package feedback

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Feedback for a dial-pad key: its DTMF tone, played on this device when playTone is set.
 */
class KeyFeedback {
    private val toneGenerator: ToneGenerator get() = sharedToneGenerator

    fun onKeyPressed(key: String, playTone: Boolean) {
        if (!playTone) return
        // Any key other than 0-9, * or # has no tone and returns without sound.
        val tone = TONES[key] ?: return
        // startTone returns at once, and the tone stops by itself after TONE_LENGTH_MS.
        toneGenerator.startTone(tone, TONE_LENGTH_MS)
    }

    companion object {
        private const val TONE_VOLUME = 80
        private const val TONE_LENGTH_MS = 150

        /**
         * By lazy, the generator on the DTMF stream is created once per process, at volume 80.
         */
        private val sharedToneGenerator by lazy { ToneGenerator(AudioManager.STREAM_DTMF, TONE_VOLUME) }

        private val TONES = mapOf(
            "0" to ToneGenerator.TONE_DTMF_0, "1" to ToneGenerator.TONE_DTMF_1,
            "2" to ToneGenerator.TONE_DTMF_2, "3" to ToneGenerator.TONE_DTMF_3,
            "4" to ToneGenerator.TONE_DTMF_4, "5" to ToneGenerator.TONE_DTMF_5,
            "6" to ToneGenerator.TONE_DTMF_6, "7" to ToneGenerator.TONE_DTMF_7,
            "8" to ToneGenerator.TONE_DTMF_8, "9" to ToneGenerator.TONE_DTMF_9,
            "*" to ToneGenerator.TONE_DTMF_S, "#" to ToneGenerator.TONE_DTMF_P
        )
    }
}
