package ai.prirolix.switch_android.ui.login

import androidx.lifecycle.r_2
import app.callbacks.CallbackDispatcher
import com.redbible.baseview.viewmodel.BaseViewModel
import app.events.BillingService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import disposables.Disposable
import app.login.listeners.JoinViewModelListener
import app.model3.LiveDataFactory
import app.prefs.UserPrefs
import app.data.CallSessionRepository
import response.EmailResponse

class JoinViewModel(
        val repositoryCached: UserPrefs,
        val repositoryLogin: CallSessionRepository,
        val inputChecker: BillingService
) : BaseViewModel() {

    val email = LiveDataFactory.create("")
    /**
     * The validity flags start false, so every submit is refused until a listener updates them.
     */
    val emailValid = r_2<Boolean>().apply { j(false) }
    val password = r_2<String>()
    val passwordConfirm = r_2<String>()
    val passwordValid = r_2<Boolean>().apply { j(false) }
    val passwordMatch = r_2<Boolean>().apply { j(false) }

    /**
     * Each input gets its own listener tag: 1, 2 and 3. Tag 0 is used for the sign-up switchMap.
     */
    init {
        email.f(JoinViewModelListener(this, 1))
        password.f(JoinViewModelListener(this, 2))
        passwordConfirm.f(JoinViewModelListener(this, 3))
    }

    var pendingJob: Disposable? = null

    /**
     * Nothing is sent until a caller subscribes. Each result reaches CallbackDispatcher on the
     * main thread before the subscriber receives it.
     */
    fun requestPasswordReset(): Observable<EmailResponse> {
        return repositoryLogin.api.verifyEmail(email.d())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(this))
    }
}
