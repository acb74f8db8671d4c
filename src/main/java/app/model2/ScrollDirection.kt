package app.model2

import ai.prirolix.switch_android.R

/***
 * 스크롤 방향 및 아이콘
 */

enum class ScrollDirection (
    val iconRes : Int
){
    UP (R.drawable.ico_up),
    /**
     * CENTER has no icon. 0 is Android's null resource id, so check it before loading.
     */
    CENTER (0),
    DOWN (R.drawable.ico_down),
}
