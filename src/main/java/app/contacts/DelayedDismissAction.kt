/*
 * Runs DismissDialogAction for the given activity asynchronously: the zero-second delay emits off
 * the calling thread, then observeOn returns to the main thread, where ResponseConsumer receives
 * the emission together with the action.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.billing.dialog.CallbackConsumer as ResponseConsumer
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DelayedDismissAction(private val activity: GroupManageActivity) : Function0<Unit> {
    override fun `invoke`() {
        val unit = TimeUnit.SECONDS
        val response = DismissDialogAction(activity)
        Observable.just(1).delay(0L, unit).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(ResponseConsumer(response, 4))
    }
}
