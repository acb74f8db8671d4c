/*
 * WebViewClient for WebViewActivity with two jobs. After each page load it passes any dialog in
 * DialogHolder.dialog to RxActionConsumer.dismissHandler. On an SSL error it shows a
 * ConfirmCancelDialog that lets the user proceed with the load or cancel it. URL loading itself is
 * left to the default WebViewClient behaviour.
 */
package app.events

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.common.WebViewActivity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Webview Ssl 전용 client
 */
class WebViewSslClient(val activity: WebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val dialog = DialogHolder.dialog
        if(dialog != null) {
            Observable.just(dialog)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxActionConsumer.dismissHandler,
                            ActionConsumer.defaultErrorConsumer)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {

        // SSL 오류 발생 시 표시 할 다이얼로그
        ConfirmCancelDialog().apply {
            setTitle(this@WebViewSslClient.activity.getString(R.string.caution))
            setContent(this@WebViewSslClient.activity.getString(R.string.sslDialogContent))
            setOnConfirm {     // 확인을 눌렀을 때의 동작
                // The handler is answered only when a button is pressed; with a null handler,
                // neither button does anything.
                handler?.proceed()
            }
            setOnCancel {      // 취소를 눌렀을 때의 동작
                handler?.cancel()
            }
        }.show(activity.supportFragmentManager)

    }
}
