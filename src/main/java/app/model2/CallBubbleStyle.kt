/*
 * Picks in-call chat bubble drawables and left and right pixel margins by a bubble's place in a
 * run of consecutive messages. Each constant holds a drawable for each side, selected and not,
 * plus two margins read from resources once, when the enum class is first initialized, so later
 * resource changes are not seen.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

/***
 * 통화 중 bubble 위치별 배경 및 margin
 */

enum class CallBubbleStyle(
    val meBackground : Int,
    val meSelectedBackground : Int,
    val youBackground : Int,
    val youSelectedBackground : Int,
    @JvmField
    val leftMargin : Int,
    @JvmField
    val rightMargin : Int
){
    /**
     * Opening bubble of a run: single margin on the left, normal margin on the right; each
     * selected drawable equals the plain one.
     */
    FIRST(
        R.drawable.rect_chat_bubble_me_first_calling,
        R.drawable.rect_chat_bubble_me_first_calling,
        R.drawable.rect_chat_bubble_you_first_calling,
        R.drawable.rect_chat_bubble_you_first_calling,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin)
    ),
    /**
     * Middle bubbles take the normal margin on both sides.
     */
    CENTER(
        R.drawable.rect_chat_bubble_me_center_calling,
        R.drawable.rect_chat_bubble_me_center_calling,
        R.drawable.rect_chat_bubble_you_center_calling,
        R.drawable.rect_chat_bubble_you_center_calling,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin)
    ),
    /**
     * Mirror of FIRST: normal margin on the left, single margin on the right.
     */
    LAST(
        R.drawable.rect_chat_bubble_me_last_calling,
        R.drawable.rect_chat_bubble_me_last_calling,
        R.drawable.rect_chat_bubble_you_last_calling,
        R.drawable.rect_chat_bubble_you_last_calling,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin)
    ),
    /**
     * A bubble with no neighbours takes the single margin on both sides.
     */
    ALONE(
        R.drawable.rect_chat_bubble_me_single_calling,
        R.drawable.rect_chat_bubble_me_single_calling,
        R.drawable.rect_chat_bubble_you_single_calling,
        R.drawable.rect_chat_bubble_you_single_calling,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin)
    )
}
