/*
 * Callable that pops up a call rating window below an anchor view each time it is invoked. The
 * RatingBar inside reports changes to CallRatingListener with the source and the window. The
 * window closes itself after five seconds, and one analytics event with status start is sent per
 * showing.
 */
package app.events

import ai.prirolix.switch_android.R
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RatingBar
import com.segment.analytics.Properties
import app.analytics.Analytics
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ShowRatingToastAction(val inflater: LayoutInflater,
                            val anchor: View,
                            val xOffset: Int,
                            val yOffset: Int,
                            val source: String) : ()->Unit {
    override operator fun invoke() {
        val ratingWindow = PopupWindow()
        ratingWindow.contentView = inflater.inflate(R.layout.toast_call_rating, null)

        // The !! throws if the inflated layout has no view with R.id.rating.
        ratingWindow.contentView.findViewById<RatingBar>(R.id.rating)!!.setOnRatingBarChangeListener(CallRatingListener(source, ratingWindow))

        val sideMarginPx = anchor.context.resources.getDimensionPixelOffset(R.dimen.rating_toast_side_margin)

        // The width is the full screen width less the margin on both sides; for example, 1080 px
        // with a 48 px margin gives 984 px.
        ratingWindow.width = (Resources.getSystem().displayMetrics.widthPixels - sideMarginPx * 2)
        ratingWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ratingWindow.isFocusable = true

        ratingWindow.showAsDropDown(anchor, xOffset, yOffset)

        // 5 초후 자동으로 dismiss 시킨다
        Observable.just(1).delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    ratingWindow.dismiss()
                }

        Analytics.track("Call Rating", Properties().apply {
            putValue("status", "start")
        })
    }
}
