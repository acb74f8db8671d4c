/*
 * Steers the card registration WebView of IamPortCardRegisterActivity. After every page load, any
 * dialog held in DialogHolder.dialog is passed to RxActionConsumer.dismissHandler, and errors go
 * to ActionConsumer.defaultErrorConsumer. On an SSL error, the user decides through
 * ConfirmCancelDialog whether the load proceeds or is cancelled. On each navigation the target
 * URL's query carries the result: imp_success=true sets RESULT_OK and finishes the activity, while
 * a non-empty error_msg is shown as a toast and the activity finishes with no result set.
 */
package app.events

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity
import android.app.Activity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 카드등록 Webview client
 */
class CardRegisterWebClient(val activity: IamPortCardRegisterActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val dialog = DialogHolder.dialog
        // Nothing is emitted when no dialog is held, so such a page load has no effect.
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
            setTitle(this@CardRegisterWebClient.activity.getString(R.string.caution))
            setContent(this@CardRegisterWebClient.activity.getString(R.string.sslDialogContent))
            setOnConfirm {     // 확인을 눌렀을 때의 동작
                handler?.proceed()
            }
            setOnCancel {      // 취소를 눌렀을 때의 동작
                handler?.cancel()
            }
        }.show(activity.supportFragmentManager)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // 카드등록 웹에서는 url로 결과정보가 전달되며 그에 따른 후처리가 필요함

        request?.url?.let { requestUri ->
            with (activity) {
                // A URL with no authority is skipped, and so is one that is not successful and has
                // no non-empty error_msg; the page keeps loading and the activity stays open.
                requestUri.authority?.let {
                    if(requestUri.getQueryParameter("imp_success") == "true") {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else { // 에러코드의 존재는 카드등록에 실패한 경우이므로 에러메시지를 전달함
                        requestUri.getQueryParameter("error_msg")?.takeIf { it.isNotEmpty() }?.also {
                            requestUri.getQueryParameter("error_msg")?.let { it1 -> AppTextUtils.showToast(it1) }
                            finish()

                        }
                    }
                }
            }

        }

        // False is returned in every case, so the WebView loads each URL itself, even after
        // finish() was called.
        return false
    }
}
