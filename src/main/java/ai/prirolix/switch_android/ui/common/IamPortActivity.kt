package ai.prirolix.switch_android.ui.common

import ai.prirolix.switch_android.R
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.callactions.CallDetailConsumer
import app.data.AuthRepository
import app.databinding.IamPortBinding
import app.events.SslErrorWebViewClient
import app.prefs.UserPrefs
import com.redbible.baseview.BaseDataBindingActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import ui.DialogHolder

/**
 * Hosts the identity verification page (IamPort) in a WebView, signed in through the stored
 * token. The page ends on a URL with success=true&imp_uid=…; SslErrorWebViewClient then registers
 * the number with the server and closes this screen with RESULT_OK.
 */
class IamPortActivity : BaseDataBindingActivity<IamPortBinding>(R.layout.activity_iamport) {

    val authRepository: Lazy<AuthRepository> = inject()

    @JvmField
    val userPrefs: Lazy<UserPrefs> = inject()

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBind(binding: IamPortBinding) {
        binding.setActivity(this)
        if (DialogHolder.dialog?.isShowing != true) {
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallDetailConsumer(this, true))
        }
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webChromeClient = WebChromeClient()
            webViewClient = SslErrorWebViewClient(this@IamPortActivity)
            loadUrl("${userPrefs.value.serverEnvironment.baseUrl}v3/my/certification?accessToken=${userPrefs.value.getAccessToken()}")
        }
    }
}
