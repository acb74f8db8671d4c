/*
 * Holds one chat entry: who speaks, which bubble shape to draw, its text and an optional menu of
 * choices. Each Menu can carry follow-up entries and a click action, so entries can form a tree.
 * getBackgroundResource turns speaker and style into a drawable resource id.
 */
package app.model3

import ai.prirolix.switch_android.R
import app.model2.ChatBubbleStyle
import app.model2.SpeakerType

data class ChattingBootData @JvmOverloads constructor(
    val viewType: SpeakerType,
    val backgroundType: ChatBubbleStyle,
    val text: String = "",
    val menus: List<Menu>? = null,
    var selectedMenu: String? = null,
    var preSelectedMenu: String? = null,
    val step: Int = 0,
    val grid: Int = 4,
    val isSelected: Boolean = true,
    val resultCode: Int = 0
) {
    /**
     * Plain class, so menus compare by identity; title can be changed after creation.
     */
    class Menu(var title: String, val nexts: List<ChattingBootData>? = null, val action: (() -> Unit)? = null)

    /**
     * Speakers other than YOU (left) and ME (right) always get the left single bubble; any style
     * other than FIRST, CENTER or LAST gets that side's single bubble.
     */
    fun getBackgroundResource(): Int {
        /**
         * Example: ME with CENTER gives rect_chat_bubble_me_center.
         */
        return when (this.viewType) {
            SpeakerType.YOU -> {
                when (this.backgroundType) {
                    ChatBubbleStyle.FIRST -> R.drawable.rect_chat_bubble_you_first
                    ChatBubbleStyle.CENTER -> R.drawable.rect_chat_bubble_you_center
                    ChatBubbleStyle.LAST -> R.drawable.rect_chat_bubble_you_last
                    else -> R.drawable.rect_chat_bubble_you_single
                }
            }
            SpeakerType.ME -> {
                when (this.backgroundType) {
                    ChatBubbleStyle.FIRST -> R.drawable.rect_chat_bubble_me_first
                    ChatBubbleStyle.CENTER -> R.drawable.rect_chat_bubble_me_center
                    ChatBubbleStyle.LAST -> R.drawable.rect_chat_bubble_me_last
                    else -> R.drawable.rect_chat_bubble_me_single
                }
            }
            else -> R.drawable.rect_chat_bubble_you_single
        }
    }
}
