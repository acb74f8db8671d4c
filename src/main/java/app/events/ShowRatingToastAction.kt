package app.events

import ai.prirolix.switch_android.R
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RatingBar
import com.segment.analytics.g0_2
import reactive.ObservableChain
import schedulers.Schedulers
import tracking.Analytics
import java.util.concurrent.TimeUnit

class ShowRatingToastAction(val inflater: LayoutInflater,
                            val anchor: View,
                            val xOffset: Int,
                            val yOffset: Int,
                            val source: String) : ()->Unit {
    override operator fun invoke() {
        val ratingWindow = PopupWindow()
        ratingWindow.contentView = inflater.inflate(R.layout.toast_call_rating, null)

        ratingWindow.contentView.findViewById<RatingBar>(R.id.rating).setOnRatingBarChangeListener(CallRatingListener(source, ratingWindow))

        val sideMarginPx = anchor.context.resources.getDimensionPixelOffset(R.dimen.rating_toast_side_margin)

        ratingWindow.width = (Resources.getSystem().displayMetrics.widthPixels - sideMarginPx * 2)
        ratingWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ratingWindow.isFocusable = true

        ratingWindow.showAsDropDown(anchor, xOffset, yOffset)

        // 5 초후 자동으로 dismiss 시킨다
        ObservableChain.just(1).delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.mainThread())
                .subscribe {
                    ratingWindow.dismiss()
                }

        Analytics.track("Call Rating", g0_2().apply {
            c.put("status", "start")
        })
    }
}
