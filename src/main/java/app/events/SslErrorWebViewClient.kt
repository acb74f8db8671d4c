/*
 * WebView client for IamPortActivity that shows a confirm/cancel dialog on certificate errors and
 * dismisses the shared DialogHolder dialog once a page has finished loading. It also intercepts
 * URL loads: when a URL has success=true, it ensures a token, sends the imp_uid query value to the
 * auth API, and routes the result and errors to PhoneRegistrationConsumer on the main thread.
 */
package app.events

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.common.IamPortActivity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.RxActionConsumer
import app.data.ChainHelper
import app.model4.UserRaw
import app.rx.addTo
import app.textutil.ActionConsumer
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SslErrorWebViewClient(private val activity: IamPortActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs only when DialogHolder holds a dialog, and the dismiss is delivered on the main
        // thread.
        DialogHolder.dialog?.let {
            Observable.just(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The SSL handler stays pending until the user picks a button: confirm proceeds with the
        // load and cancel aborts it.
        ConfirmCancelDialog()
            .setTitle(activity.getString(R.string.caution))
            .setContent(activity.getString(R.string.sslDialogContent))
            .setOnConfirm { handler?.proceed() ?: Unit }
            .setOnCancel { handler?.cancel() }
            .show(activity.supportFragmentManager)
    }

    /**
     * A null request or a URL without an authority returns true and is not loaded; any other URL
     * loads normally unless its success query value is "true".
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = request?.url
        ?.takeIf { it.authority != null }
        ?.let { uri ->
            if (uri.getQueryParameter("success") == "true") {
                val token = uri.getQueryParameter("imp_uid")
                val context = activity
                context.authRepository.value.run {
                    ChainHelper.mapItem<UserRaw>(this, 6, repositoryToken.ensureToken()
                        .flatMap { api.sendAuth(token) })
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(PhoneRegistrationConsumer(context, 0))
                    .subscribe(PhoneRegistrationConsumer(context, 1))
                    .also { it.addTo(context) }
                true
            } else false
        } ?: true
}
