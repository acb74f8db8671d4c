/*
 * Responds to a boolean check state: true fetches the call's share link, and false sets the
 * fragment's live check flag to true.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.CallDetailShareLinkFragment
import app.rx.addTo as bindTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

class ShareLinkCheckHandler(
        private val fragment: CallDetailShareLinkFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            // The result reaches a ShareLinkConsumer on the main thread; errors are left to
            // RxJava's global handler, and the subscription is bound to the fragment through
            // addTo.
            fragment.repositoryCall
                    .fetchShareLink(fragment.callId, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            ShareLinkConsumer(fragment, 1),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                    )
                    .bindTo(fragment)
        } else {
            fragment.liveCheckLink.value = true
        }
    }
}
