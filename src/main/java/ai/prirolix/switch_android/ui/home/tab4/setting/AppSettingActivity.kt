package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.data.AuthRepository
import app.data.UserConfigRepository
import app.databinding.AppSettingBinding
import app.dialogs.SettingSwitchObserver
import app.prefs.PrefKey
import app.prefs.UserPrefs
import com.redbible.baseview.BaseDataBindingActivity
import org.koin.android.ext.android.inject

/**
 * App settings: marketing and notification switches, terms and company links, trash, logout and
 * account deletion. Extra "data" tells whether the user is helped by e-mail (true) or Intercom.
 */
class AppSettingActivity : BaseDataBindingActivity<AppSettingBinding>(R.layout.activity_app_setting) {

    val prefs: UserPrefs by inject()
    val repositoryUserConfigs: UserConfigRepository by inject()
    val userLazy: Lazy<AuthRepository> = inject()

    var hasData = false

    // Two-way bound to the switches; seeded from the stored settings (on when unset)
    @JvmField val marketingLive = MutableLiveData(prefs.getTyped(PrefKey.MARKETING_INFORMATION, true))
    @JvmField val switchNotificationLive = MutableLiveData(prefs.getTyped(PrefKey.SWITCH_NOTIFICATION, true))

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        hasData = bundle?.getBoolean("data") ?: false
    }

    override fun onBind(binding: AppSettingBinding) {
        binding.setActivity(this)
        marketingLive.observe(this, SettingSwitchObserver(this, 0))
        switchNotificationLive.observe(this, SettingSwitchObserver(this, 1))
    }
}
