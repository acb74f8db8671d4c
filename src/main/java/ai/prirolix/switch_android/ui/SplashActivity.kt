/*
 * Shows the splash screen for at least half a second, then hands navigation to
 * SplashNavigationConsumer on the main thread. For auto-login users the delay is zipped with the
 * server token chain, so navigation waits for both; otherwise only the delay runs. The brand and
 * server flags are set once, when the activity is constructed.
 */
package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.data.AuthRepository
import app.data.ChainHelper
import app.data.MultiFunction
import app.databinding.ActivitySplashBinding
import app.rx.addTo as disposedBy
import listeners.SplashNavigationConsumer
import app.prefs.UserPrefs
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get

class SplashActivity :
        BaseDataBindingActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    private val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UserPrefs>()
    }

    @JvmField
    val isSwitchBrand = MutableLiveData<Boolean>()
    @JvmField
    val isJPEnv = MutableLiveData<Boolean>()

    init {
        // True only when the device's default locale country is KR; the value is read at
        // construction and is not refreshed later.
        isSwitchBrand.setValue(Locale.getDefault().country == "KR")
        isJPEnv.setValue(repositoryLazy.value.isJapanServer)
    }

    override fun onBind(binding: ActivitySplashBinding): Unit = with(binding) onBind@{
        activity = this@SplashActivity

        val timer = Observable.just(1)
            .delay(500L, TimeUnit.MILLISECONDS)

        // If user is logging in then check for tokens with server
        if (repositoryLazy.value.isAutoLogin) {
            // zip emits only once both sources have emitted, combined by MultiFunction(0), so a
            // token check faster than 500 ms still waits for the timer.
            this@SplashActivity.get<AuthRepository>().let {
                Observable
                    .zip(
                        timer,
                        ChainHelper.mapItem(it, 1, it.repositoryToken.ensureToken()),
                        MultiFunction(0)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SplashNavigationConsumer(this@SplashActivity, 0)).disposedBy(this@SplashActivity)
            }
        } else {
            timer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashNavigationConsumer(this@SplashActivity, 1)).disposedBy(this@SplashActivity)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
