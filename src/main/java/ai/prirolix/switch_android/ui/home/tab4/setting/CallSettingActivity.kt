package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.data.CallRepository
import app.data.LanguageRepository
import app.data.UserConfigRepository
import app.databinding.CallSettingBinding
import app.dialogs.CallSettingConsumer
import app.model4.UserConfigs
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.rx.addTo
import com.redbible.baseview.BaseDataBindingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.inject

/**
 * Call settings: recording and transcript-view switches and the call (STT) language. The
 * server's configs are applied on open; each change is sent back through stateRelay.
 */
class CallSettingActivity : BaseDataBindingActivity<CallSettingBinding>(R.layout.activity_call_setting) {

    val settingRepository: UserPrefs by inject()
    val appConfig: LanguageRepository by inject()
    @JvmField val userRepoLazy: Lazy<UserConfigRepository> = inject()
    @JvmField val userProfileLazy: Lazy<CallRepository> = inject()

    @JvmField val isCallEnabled = MutableLiveData(settingRepository.getTyped(PrefKey.CALL_RECORDING, true))
    @JvmField val isVisible = MutableLiveData(settingRepository.getTyped(PrefKey.CALL_SUMMARY, true))
    @JvmField val statusText = MutableLiveData(appConfig.findLanguage().displayName)

    // The configs sent on each change; edited in place by the switches
    @JvmField val callState = UserConfigs()
    @JvmField val stateRelay: Subject<UserConfigs> = PublishSubject.create()

    override fun onBind(binding: CallSettingBinding) {
        binding.setActivity(this)
        userRepoLazy.value.fetchUserConfigs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallSettingConsumer(this, 0))
            .addTo(this)
        stateRelay.subscribe(CallSettingConsumer(this, 1)).addTo(this)
    }
}
