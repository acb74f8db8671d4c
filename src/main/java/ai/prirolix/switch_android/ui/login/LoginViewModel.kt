/*
 * Holds the login screen's state: e-mail and password live data watched by LoginViewModelObserver,
 * region and branding flags, the selected server environment, and the Firebase and Google sign-in
 * objects the activity uses. loginWithSns stores the credential's id token and sends the
 * credential to the login API. It saves the returned tokens, then delivers the result through
 * CallbackConsumer on the main thread. fetchIdToken forces a fresh Firebase id token and attaches
 * LoginAuthListener and AuthFailureListener to that request.
 */
package ai.prirolix.switch_android.ui.login

import androidx.lifecycle.MutableLiveData
import app.login.listeners.AuthFailureListener
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model2.Environment
import app.validation.InputValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model3.LiveDataFactory
import app.model4.SnsSignUp
import app.model4.UserRaw
import app.prefs.UserPrefs
import app.login.listeners.LoginAuthListener
import app.data.CallSessionRepository
import app.data.CallbackConsumer
import app.rx.addTo
import app.login.listeners.LoginViewModelObserver
import java.util.Locale

class LoginViewModel(
    val repositoryLogin: CallSessionRepository,
    val repositoryCached: UserPrefs,
    val inputChecker: InputValidator
) : BaseViewModel() {
    /**
     * LoginActivity.onLoginResult reads this to decide whether the terms sheet comes before login.
     */
    var isNewUser = false

    var googleClient: GoogleSignInClient? = null

    val emailText: MutableLiveData<String> = LiveDataFactory.create("")
    val password: MutableLiveData<String> = LiveDataFactory.create("")
    val mIsBtnLogin = MutableLiveData<Boolean>().apply { value = false }
    @JvmField
    val isJPEnv = MutableLiveData<Boolean>().apply { value = repositoryCached.isJapanServer }
    val isCall get() = isJPEnv
    @JvmField
    val isCallBrand: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            // True only when the device country is KR; it is read once, when the view model is
            // created.
            value = Locale.getDefault().country == "KR"
        }

    val isCallLogo get() = isCallBrand

    @JvmField
    val env: MutableLiveData<Environment> =
        MutableLiveData<Environment>().apply {
            value = repositoryCached.serverEnvironment
        }

    var idToken: String? = ""
    @JvmField
    var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    init {
        // observeForever is not bound to any lifecycle, so these observers stay active for the
        // whole life of the view model.
        emailText.observeForever(LoginViewModelObserver(this, 0))
        password.observeForever(LoginViewModelObserver(this, 1))
    }

    @Suppress("UNCHECKED_CAST")
    fun loginWithSns(credential: SnsSignUp, onResult: (UserRaw?) -> Unit) {
        idToken = credential.idToken
        val repository = repositoryLogin
        // Tokens are saved in doOnNext, before observeOn, so they are stored before onResult runs.
        // The unchecked cast lets the typed callback go into the consumer that takes Any?.
        repository.api.login(
            credential
        )
            .doOnNext { repository.repositoryCached.saveTokens(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer(this, onResult as (Any?) -> Unit))
            .addTo(this)
    }

    fun isValidEmail(email: String): Boolean {
        return inputChecker.emailPattern.matcher(email).matches()
    }

    fun isValidCredentials(email: String, password: String): Boolean {
        // For example, a matching address with "abc12" (5 characters) fails, while "abc123"
        // passes.
        return isValidEmail(email) && password.length >= 6
    }

    fun fetchIdToken(result: AuthResult, onResult: (UserRaw?) -> Unit) {
        // getIdToken(true) forces a refresh instead of using a cached token. With a null Firebase
        // user, no listener is attached and onResult is never called.
        result.user
            ?.getIdToken(true)
            ?.addOnCompleteListener(
                LoginAuthListener(this, onResult, 3)
            )
            ?.addOnFailureListener(
                AuthFailureListener(onResult, 6)
            )
    }
}
