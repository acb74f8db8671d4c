/*
 * Leaves the group manage activity's edit mode, then dismisses whatever dialog DialogHolder holds,
 * posting the dismissal to the main thread with errors sent to the default consumer. Nothing is
 * dismissed when no dialog is held.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DismissDialogAction(private val activity: GroupManageActivity) : Function0<Unit> {
    override fun `invoke`() {
        activity.switchEditMode(false)

        val dialog = DialogHolder.dialog
        if (dialog != null) {
            Observable.just(dialog).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(RxActionConsumer.dismissHandler,
                ActionConsumer.defaultErrorConsumer)
        }
    }
}
