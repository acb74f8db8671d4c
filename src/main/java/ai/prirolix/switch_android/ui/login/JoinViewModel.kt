/*
 * Shared state for the login and sign-up screens: LiveData for the email, the password and its
 * confirmation, plus the emailValid, passwordValid and passwordMatch flags the activities check
 * before calling the backend. Input changes reach JoinViewModelListener observers registered at
 * construction, each with its own code. requestPasswordReset wraps the email verification call,
 * and one resend timer at a time is kept in pendingJob.
 */
package ai.prirolix.switch_android.ui.login

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import com.redbible.baseview.viewmodel.BaseViewModel
import app.validation.InputValidator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.rx.addTo
import java.util.concurrent.TimeUnit
import app.login.listeners.JoinViewModelListener
import app.model3.LiveDataFactory
import app.prefs.UserPrefs
import app.data.CallSessionRepository
import response.EmailResponse

class JoinViewModel(
        val repositoryCached: UserPrefs,
        val repositoryLogin: CallSessionRepository,
        val inputChecker: InputValidator
) : BaseViewModel() {

    @JvmField
    val email = LiveDataFactory.create("")
    /**
     * The flags start false, so each screen's submit is refused until something sets them true.
     */
    @JvmField
    val emailValid = MutableLiveData<Boolean>().apply { setValue(false) }
    @JvmField
    val password = MutableLiveData<String>()
    @JvmField
    val passwordConfirm = MutableLiveData<String>()
    @JvmField
    val passwordValid = MutableLiveData<Boolean>().apply { setValue(false) }
    @JvmField
    val passwordMatch = MutableLiveData<Boolean>().apply { setValue(false) }

    init {
        // observeForever ties these observers to no lifecycle, so they see every change to the
        // three inputs for as long as this view model holds them; each gets a different code.
        email.observeForever(JoinViewModelListener(this, 1))
        password.observeForever(JoinViewModelListener(this, 2))
        passwordConfirm.observeForever(JoinViewModelListener(this, 3))
    }

    var pendingJob: Disposable? = null

    /**
     * Nothing runs until a caller subscribes; then each response is handed to CallbackDispatcher
     * with this view model before it reaches the caller's own subscriber, both on the main thread.
     */
    fun requestPasswordReset(): Observable<EmailResponse> {
        return repositoryLogin.api.verifyEmail(email.value)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(this))
    }

    /**
     * The verification mail stays valid for MAIL_VALID_MINUTES; then action runs (on the main
     * thread). Starting again drops the running job.
     */
    fun beginResendVerificationEmailJob(action: () -> Unit) {
        // Disposing first keeps at most one timer alive: starting at minute 0 and again at minute
        // 4 runs action once, at minute 14.
        pendingJob?.dispose()
        pendingJob = Observable.timer(MAIL_VALID_MINUTES, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action.invoke() }
                .addTo(this)
    }

    companion object {
        const val MAIL_VALID_MINUTES = 10L
    }
}
