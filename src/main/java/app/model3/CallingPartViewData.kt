/*
 * Wraps a transcription segment as a call bubble keyed by ChatSender and styled by
 * CallBubbleStyle. The mutable style, duration and selection fields are read fresh by each method
 * call, so changing them changes the drawable and the label.
 */
package app.model3

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.model2.CallBubbleStyle
import app.model2.ChatSender
import app.model4.Call2
import app.textutil.DurationFormatter.formatDuration

data class CallingPartViewData(
    val viewType: ChatSender,
    var backgroundType: CallBubbleStyle? = null,
    val rawData: Call2.TranscriptionSegment? = null,
    val createAt: String? = null,
    var duration: Long = 0L,
    var isSelected: Boolean = false,

) {
    /**
     * Selected YOU or ME rows take the style's selected drawable, and unselected rows take the
     * plain one. Other senders, or a missing style or field, get rect_chat_bubble_you_single.
     */
    fun getBackgroundResource(): Int {
        return when (viewType) {
            ChatSender.YOU -> {
                if (isSelected) {
                    backgroundType?.youSelectedBackground
                } else {
                    backgroundType?.youBackground
                }
            }

            ChatSender.ME -> {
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

        // The label is recordingStart when selected and recordingStop1 otherwise, each formatted
        // with the duration.
        return if (isSelected) MyApplication.getApplicationContext().getString(R.string.recordingStart, formatDuration(duration)) else MyApplication.getApplicationContext()
            .getString(R.string.recordingStop1, formatDuration(duration))
    }
}
