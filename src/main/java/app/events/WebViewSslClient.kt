package app.events

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.common.WebViewActivity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import handlers.Handlers
import reactive.ObservableChain
import schedulers.Schedulers
import ui.DialogHolder

/**
 * Webview Ssl 전용 client
 */
class WebViewSslClient(val activity: WebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val dialog = DialogHolder.dialog
        if(dialog != null) {
            ObservableChain.just(dialog)
                    .subscribeOn(Schedulers.mainThread())
                    .subscribeWith(RxActionConsumer.dismissHandler,
                            ActionConsumer.defaultErrorConsumer, Handlers.completed, Handlers.failed)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

        // SSL 오류 발생 시 표시 할 다이얼로그
        ConfirmCancelDialog().apply {
            setTitle(activity.getString(R.string.caution))
            setContent(activity.getString(R.string.sslDialogContent))
            setOnConfirm {     // 확인을 눌렀을 때의 동작
                handler?.proceed()
            }
            setOnCancel {      // 취소를 눌렀을 때의 동작
                handler?.cancel()
            }
        }.show(activity.supportFragmentManager)

    }
}
