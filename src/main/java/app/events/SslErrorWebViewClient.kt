package app.events

import adapter.attach
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.common.IamPortActivity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.RxActionConsumer
import data.mapItem
import app.textutil.ActionConsumer
import ui.DialogHolder

class SslErrorWebViewClient(private val activity: IamPortActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        DialogHolder.dialog?.let {
            m7.m_2.m(it)
                .o(n7.a_2.a())
                .r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        ConfirmCancelDialog()
            .setTitle(activity.getString(R.string.caution))
            .setContent(activity.getString(R.string.sslDialogContent))
            .setOnConfirm { handler?.proceed() ?: Unit }
            .setOnCancel { handler?.cancel() }
            .show(activity.supportFragmentManager)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = request?.url
        ?.takeIf { it.authority != null }
        ?.let { uri ->
            if (uri.getQueryParameter("success") == "true") {
                val token = uri.getQueryParameter("imp_uid")
                val context = activity
                context.authRepository.value.run {
                    mapItem(6, repositoryToken.current()
                        .flatMap { sendAuth(it, token) })
                }
                    .o(n7.a_2.a())
                    .g(t7.a_2.d_4,
                        PhoneRegistrationConsumer(context, 0),
                        t7.a_2.c, t7.a_2.c)
                    .r(PhoneRegistrationConsumer(context, 1),
                        t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
                    .also { it.attach(context) }
            }
            true
        } ?: true
}
