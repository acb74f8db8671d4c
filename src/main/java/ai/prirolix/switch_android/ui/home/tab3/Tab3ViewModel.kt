/*
 * Keeps a tab's recent-number fields and its inbound-banner flag; onResume posts the banner as
 * true only when the stored forwarding flag is off (false when unset) and isVerifiedNonTwilio
 * holds, the same rule the contacts tab uses.
 */
package ai.prirolix.switch_android.ui.home.tab3

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.validation.InputValidator as InputChecker
import app.prefs.UserPrefs as CachedRepository
import app.prefs.PrefKey
import app.data.CallRepository

class Tab3ViewModel(
    private val cachedRepository: CachedRepository,
    private val inputChecker: InputChecker,
    private val callRepository: CallRepository
) : BaseViewModel(){

    @JvmField val recentNumber = MutableLiveData<String>()

    @JvmField val recentNumberVisible = MutableLiveData<Boolean>()

    @JvmField val showInboundBanner = MutableLiveData<Boolean>()

    override fun onResume() {
        super.onResume()
        showInboundBanner.postValue(
            !cachedRepository.getTyped(PrefKey.IS_FORWARDING, false)
                    && cachedRepository.isVerifiedNonTwilio
        )
    }
}
