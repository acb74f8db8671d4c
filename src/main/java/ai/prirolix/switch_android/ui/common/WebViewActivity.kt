package ai.prirolix.switch_android.ui.common

import ai.prirolix.switch_android.R
import android.os.Bundle
import app.callactions.CallDetailConsumer
import app.base.BaseDataBindingActivity
import app.callbacks.RxActionConsumer
import app.databinding.WebViewActivityBinding
import app.events.WebViewSslClient
import app.textutil.ActionConsumer
import m7.m_2
import ui.DialogHolder

/**
 * Shows the page given in the "data" extra, with "title" used as the screen title.
 */
class WebViewActivity : BaseDataBindingActivity<WebViewActivityBinding>(R.layout.activity_webview) {

    private var url: String? = null

    override fun WebViewActivityBinding.onBind() {
        // url stays null without a bundle or "data" extra, and the screen closes. Past this check
        // url is non-null, which the !! below relies on.
        if (url == null) {
            finish()
            return
        }

        setActivity(this@WebViewActivity)

        DialogHolder.dialog?.let {
            if (it.isShowing.not()) {
                m_2.m(it).o(n7.a_2.a()).r(RxActionConsumer, ActionConsumer, t7.a_2.c, t7.a_2.d_4)
                m_2.m(
                    1
                ).o(n7.a_2.a())?.q(CallDetailConsumer(this@WebViewActivity, true))
            }
        } ?: kotlin.run {
            m_2.m(
                1
            ).o(n7.a_2.a())?.q(CallDetailConsumer(this@WebViewActivity, true))
        }

        webView.apply {
            webViewClient = WebViewSslClient(this@WebViewActivity)
            loadUrl(this@WebViewActivity.url!!)
        }
    }

    /**
     * A null bundle leaves both title and url unset.
     */
    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        if (bundle != null) {
            title = bundle.getString("title")
            url = bundle.getString("data")
        }
    }
}
