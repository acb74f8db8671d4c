/*
 * Dismisses the dialog currently held in DialogHolder, if any, by sending it through an Rx chain
 * that runs the dismiss handler on the Android main thread.
 */
package app.ui.survey

import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object DismissDialogAction : () -> Unit {
    override fun invoke() {
        DialogHolder.dialog?.let {
            // observeOn moves dismissal to the main thread, so this can be invoked from any
            // thread; errors go to the shared default consumer.
            Observable.just(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        }
    }
}
