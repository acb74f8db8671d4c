/*
 * Shows a card registration web page loaded from the current server environment's base URL, with
 * the stored token passed as the accessToken query parameter. When it binds, it first deals with
 * any shared dialog held in DialogHolder and then configures the WebView with JavaScript on, no
 * caching and a hardware layer. It sets CardRegisterWebClient after issuing the load. Back presses
 * move through the WebView's history before the activity is left.
 */
package ai.prirolix.switch_android.ui.common

import ai.prirolix.switch_android.R
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.callactions.CallDetailConsumer
import com.redbible.baseview.BaseDataBindingActivity
import app.callbacks.RxActionConsumer
import app.databinding.CardRegisterWebBinding
import app.events.CardRegisterWebClient
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.textutil.ActionConsumer
import io.reactivex.Observable
import org.koin.android.ext.android.get
import ui.DialogHolder
import io.reactivex.android.schedulers.AndroidSchedulers

class IamPortCardRegisterActivity :
    BaseDataBindingActivity<CardRegisterWebBinding>(R.layout.activity_iamport_card_register) {

    /**
     * Resolved from Koin on first access, which happens inside onBind when the URL is built.
     */
    private val sessionStore: UserPrefs by lazy { get<UserPrefs>() }

    /**
     * Back goes to the previous page inside the WebView; the activity closes only when the WebView
     * has no history left.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBind(binding: CardRegisterWebBinding): Unit = with(binding) onBind@{
        setActivity(this@IamPortCardRegisterActivity)

        // If a shared dialog exists but is not showing, it goes to the dismiss handler on the main
        // thread, and CallDetailConsumer then receives one item. A dialog that is showing triggers
        // neither. When there is no dialog, only CallDetailConsumer runs.
        DialogHolder.dialog?.let {
            if (it.isShowing.not()) {
                Observable.just(it).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                Observable.just(
                    1
                ).observeOn(AndroidSchedulers.mainThread())?.subscribe(CallDetailConsumer(this@IamPortCardRegisterActivity, true))
            }
        } ?: kotlin.run {
            Observable.just(
                1
            ).observeOn(AndroidSchedulers.mainThread())?.subscribe(CallDetailConsumer(this@IamPortCardRegisterActivity, true))
        }

        webView.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // LOAD_NO_CACHE ignores the WebView cache and loads from the network, so the
                // registration page is fetched fresh on every open.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webChromeClient = WebChromeClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // The path is appended right after baseUrl, so baseUrl is expected to end with a
            // slash. A missing token falls back to the empty default, which leaves accessToken
            // empty.
            loadUrl(
                "${
                    sessionStore.serverEnvironment.baseUrl
                }v3/my/credit-card/register?accessToken=${
                    sessionStore.getOrDefault(
                        PrefKey.TOKEN,
                        ""
                    ) as String
                }"
            )
            webViewClient = CardRegisterWebClient(this@IamPortCardRegisterActivity)
        }
    }
}
