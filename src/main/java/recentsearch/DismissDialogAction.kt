/*
 * Callback that ignores its Boolean argument and dismisses the dialog held by DialogHolder, if
 * any, on the main thread; errors go to the default consumer.
 */
package recentsearch

import app.callbacks.RxActionConsumer
import kotlin.jvm.internal.Lambda
import app.textutil.ActionConsumer
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object DismissDialogAction: Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
		DialogHolder.dialog?.let {
			Observable.just(it)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(RxActionConsumer.dismissHandler,
					ActionConsumer.defaultErrorConsumer)
		}
	}
}
