/*
 * Feeds each byte array to the wave view as scaled data, then runs the expansion callback.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.AudioWaveView

class AudioScaledDataHandler(
        private val audioWaveView: AudioWaveView,
        private val onExpansion: () -> Unit
) : Function1<ByteArray, Unit> {
    override fun invoke(bytes: ByteArray) {
        audioWaveView.setScaledData(bytes)
        onExpansion()
        // Expansion animates only when the view's own flag allows it.
        if (audioWaveView.isExpansionAnimated) {
            audioWaveView.animateExpansion()
        }
    }
}
