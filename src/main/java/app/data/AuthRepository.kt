package app.data

import app.api.ApiClient
import app.model4.Notice
import app.model4.UserRaw
import app.prefs.UserPrefs
import com.android.billingclient.api.Purchase
import app.rx.ObservableChain

class AuthRepository(
    val api: ApiClient,
    val repositoryCached: UserPrefs,
    val repositoryToken: TokenRepository,
    val repositoryUserConfigs: UserConfigRepository,
) {

    fun verifyPurchase(purchase: Purchase?): ObservableChain<UserRaw?> {
        // The purchase is sent only after the token refresh emits.
        return AuthRequestChain.attach(this, 4, repositoryToken.refreshToken().flatMap {
            api.verifyPurchase(purchase)
        })
    }

    fun refreshToken(): ObservableChain<UserRaw> {
        // Each refreshed login result is saved to prefs before it reaches subscribers.
        return AuthRequestChain.attach(this, 7, repositoryToken.refreshToken()).doOnNext({
            repositoryCached.saveLoginResult(it)
        }, {
            // error case
        })
    }

    fun getRecentCalls(): ObservableChain<ArrayList<Notice>?> {
        // Missing permissions or notices yield null, not an empty list. Otherwise the result is a
        // new list that callers may modify.
        return AuthRequestChain.attach(this, 5, repositoryToken.refreshToken()).map { t ->
            t.permissions?.notices?.let { p ->
                if (p.isNotEmpty()) {
                    ArrayList(p)
                } else {
                    ArrayList()
                }
            }
        }
    }
}
