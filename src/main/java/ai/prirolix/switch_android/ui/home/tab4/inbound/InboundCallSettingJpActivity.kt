/*
 * Shows a screen whose layout gets this activity as its variable, so it can read the stored switch
 * number from phoneNumber and call openWebView, which opens an ExternalLink through
 * ActivityNavigator. setupProperties records an analytics event as the screen is set up.
 */
package ai.prirolix.switch_android.ui.home.tab4.inbound

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.InboundCallSettingActivityBinding
import app.events.AnalyticsTracker
import app.model2.ExternalLink
import org.koin.android.ext.android.inject
import app.prefs.UserPrefs

class InboundCallSettingJpActivity : BaseDataBindingActivity<InboundCallSettingActivityBinding>(R.layout.activity_inbound_call_setting_jp) {

    private val repository: UserPrefs by inject()

    /**
     * Filled once when the activity is constructed, so the screen shows the switch number as it
     * was stored at that moment.
     */
    @JvmField val phoneNumber = MutableLiveData<String>().apply { setValue(repository.switchNumber) }

    fun openWebView(webview: ExternalLink) {
        ActivityNavigator(this, null).openLink(webview).start()
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        AnalyticsTracker.trackEvent(MyApplication.instance, "InboundCallSettingJp")
    }

    override fun onBind(binding: InboundCallSettingActivityBinding) = (binding as InboundCallSettingActivityBinding).run {
        activity = this@InboundCallSettingJpActivity
    }
}
