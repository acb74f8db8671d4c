package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.R
import androidx.lifecycle.r_2
import base.BaseDataBindingActivity
import app.data.AuthRepository
import app.data.ChainHelper
import data.ResultCombiner
import app.databinding.ActivitySplashBinding
import extensions.disposedBy
import listeners.SplashNavigationConsumer
import app.prefs.UserPrefs
import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashActivity :
        BaseDataBindingActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    /**
     * SYNCHRONIZED makes every thread get the same UserPrefs. The first access happens in init.
     */
    private val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        s8.c_2.k(this).a(UserPrefs::class, null, null) as UserPrefs
    }

    val isKorean = r_2<Boolean>()
    val hasAccount = r_2<Boolean>()

    init {
        // Only the default locale's country is compared, so a Korean-language locale with another
        // country gives false.
        isKorean.j(Locale.getDefault().country == "KR")
        hasAccount.j(repositoryLazy.value.isJapanServer)
    }

    override fun ActivitySplashBinding.onBind() {
        activity = this@SplashActivity

        val timer = m7.m_2.m(1)
            .e(500L, TimeUnit.MILLISECONDS)

        // If user is logging in then check for tokens with server
        if (repositoryLazy.value.isAutoLogin) {
            (s8.c_2.k(this@SplashActivity).a(AuthRepository::class, null, null) as AuthRepository).let {
                m7.m_2
                    .x(
                        timer,
                        ChainHelper.request(it, 1, it.repositoryToken.currentToken()),
                        ResultCombiner.combiner
                    )
                    .o(n7.a_2.a())
                    .r(
                        SplashNavigationConsumer(this@SplashActivity, 0),
                        t7.a_2.e_4,
                        t7.a_2.c,
                        t7.a_2.d_4
                    ).disposedBy(this@SplashActivity)
            }
        } else {
            timer
                .o(n7.a_2.a())
                .r(
                    SplashNavigationConsumer(this@SplashActivity, 1),
                    t7.a_2.e_4,
                    t7.a_2.c,
                    t7.a_2.d_4
                ).disposedBy(this@SplashActivity)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
