/*
 * Maps each subscription button state to its label, text color and background color; the colors
 * are parsed with Color.parseColor and the labels read from resources once, when the enum class is
 * first initialized.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.graphics.Color

/***
 * 구독 버튼 상태 저장
 */

enum class SubscriptionButtonStyle (
    @JvmField val label : String,
    @JvmField val textColor : Int,
    @JvmField val backgroundColor : Int,
){
    /**
     * Subscribe and TobeUnsubscribe share one color pair, Unsubscribe and Recharge the other.
     */
    Subscribe(
        MyApplication.getString(R.string.unsubPlan),
        Color.parseColor("#ffffff"),
        Color.parseColor("#19000000"),
    ),
    Unsubscribe(
        MyApplication.getString(R.string.subPlan),
        Color.parseColor("#000000"),
        Color.parseColor("#ffffff"),
    ),
    TobeUnsubscribe(
        MyApplication.getString(R.string.unsubPlanTo),
        Color.parseColor("#ffffff"),
        Color.parseColor("#19000000"),
    ),
    Recharge(
        MyApplication.getString(R.string.recharge),
        Color.parseColor("#000000"),
        Color.parseColor("#ffffff"),
    )
}
