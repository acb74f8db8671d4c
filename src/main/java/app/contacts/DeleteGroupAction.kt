/*
 * Deletes a contact group from the group management screen. If no dialog is visibly showing, it
 * dismisses any held dialog and runs CallDetailConsumer on the main thread. It then logs an
 * analytics event, starts the deletion in the view model with a DelayedDismissAction, and shows a
 * toast.
 */
package app.contacts

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.analytics.Analytics
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.model3.ContactGroup
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils.showToast
import io.reactivex.Observable
import ui.DialogHolder
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteGroupAction(
        private val activity: GroupManageActivity,
        private val group: ContactGroup
) : () -> Unit{
    override fun invoke() {
        // The check `!= true` also passes when the dialog is null, so the block runs when there is
        // no dialog or when it is hidden.
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.run {Observable.just(this).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)}
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallDetailConsumer(activity, true))
        }
        
        Analytics.logEvent("Delete Contact Group", null)
        // The analytics event, the deletion and the toast run whether or not the dialog block ran.
        activity.run {
            viewModel.deleteContactGroup(group, DelayedDismissAction(this))
            showToast(getString(R.string.Contacts65))
        }
    }
}
