/*
 * Displays a page whose URL and title come from the launch bundle's "data" and "title" entries.
 * setupProperties stores them, and onBind depends on url already being filled. With no URL, onBind
 * finishes right away. Otherwise it handles the shared DialogHolder dialog and loads the URL
 * through WebViewSslClient.
 */
package ai.prirolix.switch_android.ui.common

import ai.prirolix.switch_android.R
import android.os.Bundle
import app.callactions.CallDetailConsumer
import com.redbible.baseview.BaseDataBindingActivity
import app.callbacks.RxActionConsumer
import app.databinding.WebViewActivityBinding
import app.events.WebViewSslClient
import app.textutil.ActionConsumer
import io.reactivex.Observable
import ui.DialogHolder
import io.reactivex.android.schedulers.AndroidSchedulers

class WebViewActivity : BaseDataBindingActivity<WebViewActivityBinding>(R.layout.activity_webview) {

    /**
     * Stays null until setupProperties reads it. onBind treats null as nothing to show.
     */
    private var url: String? = null

    override fun onBind(binding: WebViewActivityBinding): Unit = with(binding) onBind@{
        // Because with is inline, this return exits onBind itself. A missing URL therefore closes
        // the screen without touching the dialog or the WebView.
        if (url == null) {
            finish()
            return
        }

        setActivity(this@WebViewActivity)

        DialogHolder.dialog?.let {
            if (it.isShowing.not()) {
                Observable.just(it).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                Observable.just(
                    1
                ).observeOn(AndroidSchedulers.mainThread())?.subscribe(CallDetailConsumer(this@WebViewActivity, true))
            }
        } ?: kotlin.run {
            Observable.just(
                1
            ).observeOn(AndroidSchedulers.mainThread())?.subscribe(CallDetailConsumer(this@WebViewActivity, true))
        }

        webView.apply {
            webViewClient = WebViewSslClient(this@WebViewActivity)
            // This cannot be null here, because the check at the top of onBind has already
            // returned in that case.
            loadUrl(this@WebViewActivity.url!!)
        }
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // A null bundle leaves both title and url unset, so onBind finishes.
        if (bundle != null) {
            title = bundle.getString("title")
            url = bundle.getString("data")
        }
    }
}
