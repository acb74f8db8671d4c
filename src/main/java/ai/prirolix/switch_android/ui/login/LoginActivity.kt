/*
 * Drives the login screen. Apple sign-in runs through a Firebase OAuth provider, and Google
 * sign-in through a sign-in intent whose result comes back in onActivityResult. Each path shows a
 * progress dialog and gives its listeners a callback that leads to onLoginResult. onLoginResult
 * closes the shared dialog and, when the view model marks the user as new, shows the terms sheet
 * first; otherwise completeLogin tracks the login, sets up push and opens the main screen. The
 * view model owns the Firebase instance, the cached Google client and the isNewUser flag.
 */
package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.login.listeners.AuthFailureListener
import com.redbible.baseview.BaseDataBindingActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import ui.AnalyticsScreen
import ui.DialogHolder
import app.databinding.ActivityLoginBinding
import app.events.AnalyticsTracker.trackEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model4.UserRaw
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.PermissionRequest
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.callactions.CallDetailConsumer as ProgressConsumer
import app.data.MultiCallback
import app.rx.addTo
import app.login.listeners.LoginAuthListener
import app.login.listeners.PermissionDeniedAction
import app.login.listeners.LoginActivityConsumer
import app.login.listeners.EmailLoginFragment
import app.login.listeners.ServerSelectFragment
import app.login.listeners.TermsAgreedAction
import app.login.listeners.TermsAgreementFragment
import app.login.listeners.CounterAnimationListener
import app.login.listeners.SignUpStartAction
import app.prefs.ContactManager
import app.textutil.AppTextUtils.showToast
import app.textutil.AppTextUtils.showToastLogged
import app.analytics.Analytics as EventTracker
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class LoginActivity : BaseDataBindingActivity<ActivityLoginBinding>(R.layout.activity_login) {
    // 로그인 viewmodel 가져오기
    val viewModel: LoginViewModel by viewModel()
    /**
     * Both fields are injected lazily by Koin on first access.
     */
    val userPrefs: UserPrefs by inject()
    val contactManager: ContactManager by inject()

    private fun onLoginResult(user: UserRaw?) {
        // The dismissal is posted to the main thread; when no dialog is held, nothing is
        // dismissed.
        DialogHolder.dialog?.let { dialog ->
            Observable.just(dialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it.dismiss() }, { it.printStackTrace() })
        }
        // A new user must first confirm the terms sheet, whose confirm runs TermsAgreedAction
        // built with this activity.
        if (viewModel.isNewUser) {
            performAction(TermsAgreedAction(this))
        } else {
            completeLogin(user)
        }
    }

    /**
     * A null user means the sign-in failed, so only a failure toast is shown. Otherwise the login
     * is tracked with the user id, push is set up for that id, and the main screen starts. This
     * activity then finishes, so Back does not return to login.
     */
    fun completeLogin(user: UserRaw?) {
        if (user != null) {
            // Track event with userId
            EventTracker.track(
                "Log In",
                Properties().putValue("userId", user.user.userId)
            )
            MyApplication.setupPushNotification(user.user.userId, null)
            ActivityNavigator(this, null).toMain(false).start()
            finish()
        } else {
            getString(R.string.loginFail)
                .also { showToast(it) }
        }
    }

    // Apple sign-in
    fun startSignUp(
        screen: AnalyticsScreen
    ) {
        // Track event without userId
        EventTracker.track(
            "Sign Up Start New",
            Properties().putValue("type", "apple")
        )
        Analytics.with(MyApplication.getInstance())
            .screen(screen.screenName)
        // A new progress step runs only when no dialog is showing: a held but hidden dialog is
        // dismissed first, then ProgressConsumer is run on the main thread with this activity.
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.let { dialog ->
                Observable.just(dialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.dismiss() }, { it.printStackTrace() })
            }
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProgressConsumer(this, false))
        }
        val model = viewModel
        val response: (UserRaw?) -> Unit = { onLoginResult(it) }
        // Asks Apple for email and name and passes the device country, for example "KR", as the
        // locale parameter.
        val provider = OAuthProvider.newBuilder("apple.com").apply {
            setScopes(listOf("email", "name"))
            addCustomParameter("locale", Locale.getDefault().country)
        }.build()
        // Continue a pending Apple sign-in if there is one, otherwise start a new one
        model.firebaseAuth.pendingAuthResult?.let {
            // Firebase keeps a pending result when the web flow was already started, for instance
            // before the activity was recreated; resuming it avoids launching a second flow. The
            // integer given to each listener differs between the resumed and the fresh path.
            it.addOnSuccessListener(LoginAuthListener(model, response, 0))
            it.addOnFailureListener(AuthFailureListener(response, 3))
        } ?: model.firebaseAuth.startActivityForSignInWithProvider(this, provider)
            .addOnSuccessListener(LoginAuthListener(model, response, 1))
            .addOnFailureListener(AuthFailureListener(response, 4))
    }

    // Google sign-in
    fun startSignIn(
        screen: AnalyticsScreen
    ) {
        EventTracker.track(
            "Sign Up Start New",
            Properties().putValue("type", "google")
        )
        Analytics.with(MyApplication.getInstance())
            .screen(screen.screenName)
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.let { dialog ->
                Observable.just(dialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.dismiss() }, { it.printStackTrace() })
            }
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProgressConsumer(this, false))
        }
        val model = viewModel
        // The Google client is built once per view model, requesting an id token for the current
        // server environment's client id, and is reused on later taps.
        if (model.googleClient == null) {
            val environment = model.repositoryCached.serverEnvironment
            model.googleClient = GoogleSignIn.getClient(
                this,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(environment.googleClientId)
                    .requestEmail()
                    .build()
            )
        }
        // 101: request code of the Google sign-in screen
        startActivityForResult(model.googleClient?.signInIntent, 101)
    }

    /**
     * Picking a server saves its name under SERVER_URL and posts it to env. The toast says the app
     * will close and must be restarted, and the process exits one second later, so the new server
     * only takes effect on the next launch.
     */
    fun showEnvironmentPicker() {
        val fragment = ServerSelectFragment()
        fragment.onServerSelected = { selected ->
            userPrefs.put(PrefKey.SERVER_URL, selected.name)
            viewModel.env.postValue(selected)
            showToastLogged("앱을 종료합니다. 재시작하세요.")
            val unit = TimeUnit.SECONDS
            val response: () -> Unit = { exitProcess(0) }
            Observable.just(1)
                .delay(1L, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response.invoke() }
        }
        fragment.show(supportFragmentManager)
    }

    /**
     * Asks for microphone, phone state and contact read/write together. The outcome goes to
     * LoginActivityConsumer on the main thread, and addTo ties the subscription to this activity.
     */
    fun requestRequiredPermissions() {
        // request permissions
        val request = PermissionRequest.create(this)
        request.permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        request.request()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginActivityConsumer(this, 0))
            .addTo(this)
    }

    /**
     * The given action runs only from the sheet's onConfirm, never directly from this method.
     */
    fun performAction(action: () -> Unit) {
        val fragment = TermsAgreementFragment()
        fragment.onConfirm = { action.invoke() }
        fragment.show(supportFragmentManager)
    }

    // From the e-mail sheet: back to the Apple and Google buttons of this screen
    fun showOtherLogin(screen: AnalyticsScreen) {
        // Records the screen, then dismisses the e-mail sheet if one is attached under its
        // class-name tag; with no such sheet, nothing is dismissed.
        Analytics.with(MyApplication.getInstance())
            .screen(screen.screenName)
        (supportFragmentManager.findFragmentByTag(EmailLoginFragment::class.java.simpleName) as? EmailLoginFragment)?.dismiss()
    }

    // From the e-mail sheet: e-mail sign-up, after the terms sheet
    fun showSignUp(screen: AnalyticsScreen) {
        // Reuses showOtherLogin to log the screen and close the e-mail sheet before the terms
        // sheet opens.
        showOtherLogin(screen)
        performAction(SignUpStartAction(this))
    }

    // A new SNS user has agreed to the terms and is signed up
    fun onSignUpSuccess(user: UserRaw) {
        // Unlike completeLogin, this path also identifies the user with analytics and navigates
        // through afterLogin(true) rather than toMain.
        MyApplication.identify(user.user.userId, null)
        MyApplication.setupPushNotification(user.user.userId, null)
        ActivityNavigator(this, null).afterLogin(true).start()
        finish()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 from startSignIn is handled. getResult throws ApiException when
        // Google sign-in fails or is cancelled, and that case reports null to onLoginResult.
        if (requestCode == 101) {
            val model = viewModel
            val response: (UserRaw?) -> Unit = { onLoginResult(it) }
            val signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = signedInAccountFromIntent.getResult(ApiException::class.java)
                if (account != null) {
                    // The account's id token is exchanged for a Firebase credential. Passing this
                    // activity scopes the completion listener to its lifecycle.
                    model.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
                        .addOnCompleteListener(this, MultiCallback(account, model, response))
                }
            } catch (e: ApiException) {
                response.invoke(null)
                e.printStackTrace()
            }
        }
    }

    override fun onBind(dataBinding: ActivityLoginBinding) {
        // The Japan server shows containerLayout and hides footerLayout; any other server does the
        // reverse.
        if (userPrefs.isJapanServer) {
            dataBinding.containerLayout.visibility = View.VISIBLE
            dataBinding.footerLayout.visibility = View.GONE
        } else {
            dataBinding.containerLayout.visibility = View.GONE
            dataBinding.footerLayout.visibility = View.VISIBLE
        }
        dataBinding.activity = this
        dataBinding.viewModel = viewModel
        viewModel.bindLifecycle(this)
        // The repository cache is cleared on every bind of this screen.
        viewModel.repositoryCached.cache.clear()
        val onDenied = PermissionDeniedAction(this)
        // PermissionDeniedAction runs if any one of contact reading, phone state or microphone is
        // denied; write-contacts is not checked here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
        ) {
            onDenied.invoke()
        }

        // title anim
        val animator = ValueAnimator.ofInt(0, 5607850)
        // The animator counts integers from 0 up to the target over 2000 ms and passes each frame
        // to CounterAnimationListener with the binding.
        animator.duration = 2000L
        animator.addUpdateListener(CounterAnimationListener(dataBinding, this))
        animator.start()
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // The page view is tracked after the base setup, once per setupProperties call.
        MyApplication.trackEvent("Log In Page View")
    }
}
