package ai.prirolix.switch_android.ui.home.tab3

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import input.InputChecker
import local.CachedRepository
import app.prefs.PrefKey
import app.data.CallRepository

class Tab3ViewModel(
    private val cachedRepository: CachedRepository,
    private val inputChecker: InputChecker,
    private val callRepository: CallRepository
) : BaseViewModel(){

    val inputError = MutableLiveData<String>()

    val isChecking = MutableLiveData<Boolean>()

    val showCallReadyHint = MutableLiveData<Boolean>()

    /**
     * Recomputed on every resume so a changed IS_FORWARDING preference shows up. The hint appears
     * only when forwarding is off and the verified check passes.
     */
    override fun onResume() {
        super.onResume()
        showCallReadyHint.k(
            !cachedRepository.getTyped(PrefKey.IS_FORWARDING, false)
                    && cachedRepository.isVerifiedNonTwilio()
        )
    }
}
