/*
 * Turns ExoPlayer state changes into feedback on the call detail screen. Idle shows a failure
 * toast and closes the loading dialog, buffering opens the loading dialog, and ready closes it.
 * Ended posts finish, so the next play tap restarts from zero.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import app.model2.PlaybackState
import app.textutil.AppTextUtils

import ui.DialogHolder
import ui.showLoadingOrError

class ExoPlayerListener(
    private val player: SimpleExoPlayer,
    private val fragment: CallDetailControlFragment
) : Player.EventListener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Branches on the player's current state rather than on the callback argument.
        when (player.playbackState) {
            Player.STATE_IDLE -> {
                AppTextUtils.showToast(fragment.getString(R.string.failGetAudio))
                DialogHolder.dismiss()
            }
            Player.STATE_BUFFERING -> {
                fragment.requireContext().showLoadingOrError()
            }
            Player.STATE_READY -> {
                DialogHolder.dismiss()
            }
            Player.STATE_ENDED -> {
                fragment.viewModel.liveAudioState.postValue(PlaybackState.finish)
            }
        }
    }
}
