/*
 * Finishes saving a contact: it logs "Edit Contact" when isSave is true and "Add Contact"
 * otherwise, then shows a matching toast. On edit it dismisses any shared dialog and closes the
 * screen with RESULT_OK; on add it waits for the next contacts-permission event and hands value to
 * a CallbackConsumer.
 */
package app.contact.ui

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.app.Activity
import app.analytics.Analytics
import app.callbacks.RxActionConsumer
import app.data.CallbackConsumer
import app.rx.addTo as manage
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.DialogHolder

class SaveContactHandler(private val activity: AddContactActivity) :
    (Boolean, String) -> Unit {
    override fun invoke(isSave: Boolean, value: String) {
        Analytics.logEvent(if (isSave) "Edit Contact" else "Add Contact", null)
        if (isSave) {
            AppTextUtils.showToast(activity.getString(R.string.contactHasBeenSaved))
            val dialog = DialogHolder.dialog
            if (dialog != null) {
                // Dismissal is queued on the main thread rather than run inline, and errors go to
                // the default error consumer.
                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            }
            activity.setResult(Activity.RESULT_OK)
            activity.closeScreen()
        } else {
            AppTextUtils.showToast(activity.getString(R.string.Contacts44))
            // take(1) handles only the first emission, and the subscription is registered with the
            // activity through manage.
            activity.permissions.contactsSubject.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                CallbackConsumer(activity, value)
            ).manage(activity)
        }
    }
}
