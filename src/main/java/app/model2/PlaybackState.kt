/*
 * Maps each playback state to its own button icon drawable.
 */
package app.model2

import ai.prirolix.switch_android.R

enum class PlaybackState(
    val iconRes : Int
){
    ready (R.drawable.btn_chat_play),
    play (R.drawable.btn_chat_pause),
    finish (R.drawable.btn_chat_replay),
    disable (R.drawable.btn_play_disable),
}
