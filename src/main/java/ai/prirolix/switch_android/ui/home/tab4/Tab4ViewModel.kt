package ai.prirolix.switch_android.ui.home.tab4

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import entity.Plan
import entity.UserInfo
import local.CachedRepository
import app.prefs.PrefKey
import app.data.AuthRepository
import remote.AuthRequests
import rx.AutoDispose
import usage.UsageResponseConsumer

class Tab4ViewModel(
    private val cachedRepository: CachedRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel() {
    val userRaw = MutableLiveData<UserInfo>()
    /**
     * Seeded once from the cached preference at construction, false when unset.
     */
    val isUnlimited = MutableLiveData<Boolean>().apply { j(cachedRepository.getTyped(PrefKey.OUTBOUND_BY_SWITCH, false)) }
    val isIdentityVerified = MutableLiveData<Boolean>().apply { j(false) }
    val plan = MutableLiveData<Plan>()
    val showAlarm = MutableLiveData<Boolean>()

    val flagA = MutableLiveData<Boolean>()
    val flagB = MutableLiveData<Boolean>()
    val flagC = MutableLiveData<Boolean>()
    val flagD = MutableLiveData<Boolean>()
    val flagE = MutableLiveData<Boolean>()
    /**
     * Seeded once from readFlag() at construction. Later preference changes are not picked up.
     */
    val flagF = MutableLiveData<Boolean>().apply { j(cachedRepository.readFlag()) }

    /**
     * Each call starts a new request. The token is read at call time, so the current token is
     * sent.
     */
    fun fetchUsage() {
        AutoDispose.bind(
            AuthRequests.mapItem(authRepository, 2, authRepository.repositoryToken.getToken())
                .r(UsageResponseConsumer(this, 0), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4),
            this
        )
    }

}
