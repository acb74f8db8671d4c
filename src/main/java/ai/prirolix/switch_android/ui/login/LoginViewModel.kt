package ai.prirolix.switch_android.ui.login

import androidx.lifecycle.MutableLiveData
import auth.AuthFailureListener
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model2.Environment2
import helper.InputChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model3.LiveDataFactory
import app.model4.SnsSignUp
import app.model4.UserRaw
import app.prefs.UserPrefs
import app.login.listeners.LoginAuthListener
import repository.LoginRepository
import repository.RepositoryConsumer
import rxutil.addTo
import signin.CredentialsObserver
import app.login.listeners.LoginViewModelObserver
import java.util.Locale

/**
 * State and calls for the login screen, holding the Firebase auth instance and the cached Google
 * client across activity recreation.
 */
class LoginViewModel(
    val repositoryLogin: LoginRepository,
    val repositoryCached: UserPrefs,
    val inputChecker: InputChecker
) : BaseViewModel() {
    /**
     * Read by the activity after login to decide whether terms must be agreed before continuing.
     */
    var needsAgreement = false

    var googleClient: GoogleSignInClient? = null

    val emailText: MutableLiveData<String> = LiveDataFactory.create("")
    val passwordText: MutableLiveData<String> = LiveDataFactory.create("")
    /**
     * Login stays disabled until a credentials observer enables it.
     */
    val loginEnabled = MutableLiveData<Boolean>().apply { value = false }
    val japanServer = MutableLiveData<Boolean>().apply { value = repositoryCached.isJapanServer }
    val isKorea: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            // Based on the device locale's country, not on the selected server.
            value = Locale.getDefault().country == "KR"
        }

    val environment: MutableLiveData<Environment2> =
        MutableLiveData<Environment2>().apply {
            value = repositoryCached.serverEnvironment
        }

    var idToken = ""
    var auth: FirebaseAuth = FirebaseAuth.getInstance()

    init {
        emailText.observeForever(CredentialsObserver(this, 0))
        passwordText.observeForever(CredentialsObserver(this, 1))
    }

    fun loginWithSns(credential: SnsSignUp, onResult: (UserRaw?) -> Unit) {
        // The token is kept even if the login request then fails.
        idToken = credential.idToken
        val repository = repositoryLogin
        repository.api.login(
            credential
        )
            .doOnNext(RepositoryConsumer(repository, 3))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginAuthListener(this, onResult))
            .addTo(this)
    }

    fun isValidEmail(email: String): Boolean {
        return inputChecker.emailPattern.matcher(email).matches()
    }

    fun isValidCredentials(email: String, password: String): Boolean {
        // Passwords need at least six characters: "abc12" fails, "abc123" passes.
        return isValidEmail(email) && password.length >= 6
    }

    fun fetchIdToken(result: AuthResult, onResult: (UserRaw?) -> Unit) {
        // getIdToken(true) forces a token refresh; with no user on the result, onResult is never
        // called.
        result.user
            ?.getIdToken(true)
            ?.addOnCompleteListener(
                LoginViewModelObserver(this, onResult, 3)
            )
            ?.addOnFailureListener(
                AuthFailureListener(onResult, 6)
            )
    }
}
