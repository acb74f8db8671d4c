package ai.prirolix.switch_android.ui.home.tab4

import app.rx.addTo
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.prefs.UserPrefs as CachedRepository
import app.prefs.PrefKey
import app.data.AuthRepository
import app.data.ChainHelper
import app.model4.Alarm
import app.model4.Banners
import app.model4.UserRaw
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Shared state of the My-info tab and its sections. The menu flags are set from each fetched user
 * by UsageResponseConsumer.
 */
class Tab4ViewModel(
    @JvmField val cachedRepository: CachedRepository,
    @JvmField val authRepository: AuthRepository,
) : BaseViewModel() {
    @JvmField val userRaw = MutableLiveData<UserRaw>()
    // The same LiveData under the names the bindings read
    @JvmField val userLive = userRaw
    @JvmField val userLiveData = userRaw
    @JvmField val userData = userRaw
    @JvmField val user = userRaw
    @JvmField val usage = userRaw
    // The latest notice shown on the Recent tab's notice card
    @JvmField val alarm = MutableLiveData<Alarm>()
    /**
     * Outbound calls through Switch; seeded once from the stored setting, false when unset.
     */
    @JvmField val outBoundEnableState = MutableLiveData<Boolean>().apply { setValue(cachedRepository.getTyped(PrefKey.OUTBOUND_BY_SWITCH, false)) }
    // The caller-ID choice: the app's number is selected
    @JvmField val isNumberSelected = outBoundEnableState

    // A switch number exists, so the caller-ID choice (switch number or own phone) is shown
    @JvmField val isNumberSetting = MutableLiveData(false)

    // No switch number yet: the account card shows the number subtitle instead of title and detail
    @JvmField val accountVisible = MutableLiveData(false)
    @JvmField val dividerVisible = MutableLiveData(true)
    // JP server: the inbound-call guide and the JP FAQ page
    @JvmField val inboundEnabled = MutableLiveData(cachedRepository.isJapanServer)
    // The survey has been answered
    @JvmField val surveyEnabled = MutableLiveData(false)
    // A verified user (the service can be used)
    @JvmField val planOn = MutableLiveData(false)
    // Help by e-mail instead of Intercom
    @JvmField val helpVisible = MutableLiveData(false)
    @JvmField val infoVisible = MutableLiveData(false)
    // Unlimited plan: no outbound usage shown, the payment link opens the product list
    @JvmField val paymentFlag = MutableLiveData(false)
    // Subscribed through Google Play
    @JvmField val iapFlag = MutableLiveData(false)
    // The names the Recent tab's plan button reads: an unlimited plan, a Google Play subscription
    @JvmField val isPremium = paymentFlag
    @JvmField val isSubscribed = iapFlag
    @JvmField val hideBanners = MutableLiveData(false)
    // Calls are forwarded to the app's number (set by the forwarding sheet and chat)
    @JvmField val forwardingLiveData = MutableLiveData(cachedRepository.getTyped(PrefKey.IS_FORWARDING, false))
    // true asks once to turn on call recognition (leads to the survey)
    @JvmField val eventSource = MutableLiveData<Boolean>()
    var surveyPrompted = false

    // Read again on every resume, so that forwarding set in the chat shows
    override fun onResume() {
        super.onResume()
        forwardingLiveData.postValue(cachedRepository.getTyped(PrefKey.IS_FORWARDING, false))
    }

    /**
     * Each call starts a new request. The token is read at call time, so the current token is
     * sent.
     */
    fun fetchUsage() {
        ChainHelper.mapItem<UserRaw>(authRepository, 2, authRepository.repositoryToken.ensureToken())
                .subscribe(UsageResponseConsumer(this, 0) as Consumer<UserRaw>).addTo(this)
    }

    fun fetchBanners(): Observable<Banners> =
        authRepository.repositoryToken.ensureToken().flatMap { authRepository.api.getBanners() }

}
