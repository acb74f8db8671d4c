/*
 * Wraps one transcription segment as a chat-bubble row. The drawable comes from the sender side
 * and the selection state, and the label comes from the duration. backgroundType, duration and
 * isSelected are mutable, so both methods reflect their values at call time.
 */
package app.model3

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.model2.ChatBubbleStyle
import app.model2.ChatItemType
import app.model4.Call2
import app.textutil.DurationFormatter.formatDuration

data class CallDetailsViewData(
    val viewType: ChatItemType,
    var backgroundType: ChatBubbleStyle? = null,
    val rawData: Call2.TranscriptionSegment? = null,
    val createAt: String? = null,
    var duration: Long = 0L,
    var isSelected: Boolean = false,

    ) {
    /**
     * Picks the selected or plain drawable for YOU or ME from backgroundType. Any other view type,
     * a null backgroundType or a null style field falls back to rect_chat_bubble_you_single.
     */
    fun getBackgroundResource(): Int {
        return when (viewType) {
            ChatItemType.YOU -> {
                if (isSelected) {
                    backgroundType?.youSelectedBackground
                } else {
                    backgroundType?.youBackground
                }
            }

            ChatItemType.ME -> {
                if (isSelected) {
                    backgroundType?.meSelectedBackground
                } else {
                    backgroundType?.meBackground
                }
            }

            else -> R.drawable.rect_chat_bubble_you_single
        } ?: R.drawable.rect_chat_bubble_you_single
    }

    fun getRecordingString(): String {

        // When selected, this uses recordingStart, and otherwise recordingStop1, each filled with
        // formatDuration(duration).
        return if (isSelected) MyApplication.getApplicationContext().getString(R.string.recordingStart, formatDuration(duration)) else MyApplication.getApplicationContext()
            .getString(R.string.recordingStop1, formatDuration(duration))
    }
}
