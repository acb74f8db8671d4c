/*
 * Callback that ignores its Boolean argument and runs four steps in order: it dismisses any dialog
 * held by DialogHolder, sends an analytics event, shows the unselecteSelected toast, and calls
 * changeSelectMode(null, false) on the fragment's view model.
 */
package recent

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.analytics.Analytics
import app.callbacks.RxActionConsumer
import com.segment.analytics.Properties
import kotlin.jvm.internal.Lambda
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class UnfavoriteAction(private val fragment: RecentFragment) : Lambda<Unit>(1),
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // This is skipped when no dialog is held; otherwise the dismissal runs on the main thread,
        // and any error goes to the default error consumer.
        DialogHolder.dialog?.let {
            Observable.just(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxActionConsumer.dismissHandler,
                    ActionConsumer.defaultErrorConsumer)
        }
        // The status "deactivation" and location "RecentActivity" mark this event as the removal
        // case of the favorite button.
        Analytics.track(
            "Tapped Favorite Button",
            Properties().putValue("status", "deactivation").putValue("location", "RecentActivity")
        )
        AppTextUtils.showToast(fragment.getString(R.string.unselecteSelected))
        fragment.tab1ViewModel.changeSelectMode(null, false)
    }
}
