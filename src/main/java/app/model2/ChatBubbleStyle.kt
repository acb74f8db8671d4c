/*
 * Picks chat bubble drawables and left and right pixel margins by a bubble's place in a run of
 * consecutive messages, with a distinct selected drawable for each side. The margins come from the
 * same dimension resources as the in-call styles and are read once, when the enum class is first
 * initialized, so later resource changes are not seen.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

/***
 * bubble 위치별 배경 및 margin
 */

enum class ChatBubbleStyle(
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
     * First bubble of a run: single margin on the left, normal margin on the right.
     */
    FIRST(
        R.drawable.rect_chat_bubble_me_first,
        R.drawable.rect_chat_bubble_me_first_selected,
        R.drawable.rect_chat_bubble_you_first,
        R.drawable.rect_chat_bubble_you_first_selected,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin)
    ),
    /**
     * Middle bubbles take the normal margin on both sides.
     */
    CENTER(
        R.drawable.rect_chat_bubble_me_center,
        R.drawable.rect_chat_bubble_me_center_selected,
        R.drawable.rect_chat_bubble_you_center,
        R.drawable.rect_chat_bubble_you_center_selected,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin)
    ),
    /**
     * Last bubble: normal margin on the left, single margin on the right, the mirror of FIRST.
     */
    LAST(
        R.drawable.rect_chat_bubble_me_last,
        R.drawable.rect_chat_bubble_me_last_selected,
        R.drawable.rect_chat_bubble_you_last,
        R.drawable.rect_chat_bubble_you_last_selected,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_normal_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin)
    ),
    /**
     * A lone bubble takes the single margin on both sides.
     */
    ALONE(
        R.drawable.rect_chat_bubble_me_single,
        R.drawable.rect_chat_bubble_me_single_selected,
        R.drawable.rect_chat_bubble_you_single,
        R.drawable.rect_chat_bubble_you_single_selected,
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin),
        MyApplication.getContext().resources.getDimensionPixelOffset(R.dimen.call_detail_bubble_single_margin)
    )
}
