/*
 * Polls while service.isRunning, reading SipService state on each pass. The ringtone plays only
 * for a foreground call in CALL_RINGING with a non-empty number. An active call gets its music and
 * alarm streams muted, plus voice-call audio focus.
 */
package app.sip.coroutine

import android.media.AudioManager
import app.voip.call.CallState
import com.voipgrid.vialer.sip.SipService
import com.voipgrid.vialer.sip.SipServiceTic
import kotlinx.coroutines.delay

// Every 500 ms, brings the ringtone and the audio focus in line with the current call.
suspend fun SipTicker(service: SipServiceTic) {

    // The flag is read before the 500 ms delay, so one more pass can still run after it turns
    // false.
    while (service.isRunning) {
        delay(500L)

        // The cast throws if sipService is not a SipService, which ends the loop.
        val sipService = service.sipService as SipService

        sipService.currentCall?.let { call ->
            if (sipService.isBackground) {
                sipService.ringtone.stop()
            } else if ("CALL_RINGING" == call.state) {
                val callNumber = call.number
                if (callNumber != null && !callNumber.isEmpty()) {
                    sipService.notifier.show(CallState.IN_CALL_RING, call.number, call.name, call.extra)
                    sipService.ringtone.start()
                }
            } else {
                sipService.ringtone.stop()
            }

            if (call.isActive) {
                val focusHelper = sipService.audioRouter.audioFocusHelper
                focusHelper.logger.log("INFO", "Setting audio focus for CALL")
                val audioManager = focusHelper.audioManager
                // streamsMuted limits the mute calls to once until the flag is reset, while focus
                // and mode are reapplied on every pass.
                if (!focusHelper.streamsMuted) {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
                    audioManager.setStreamMute(AudioManager.STREAM_ALARM, true)
                    focusHelper.streamsMuted = true
                }
                audioManager.requestAudioFocus(focusHelper.focusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN)
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            }
        }
    }
}
