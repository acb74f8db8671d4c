package app.data

import app.api.ApiClient
import app.model4.Alarm
import app.model4.ForceUpdate
import app.model4.Notice
import app.model4.UserRaw
import app.prefs.UserPrefs
import com.android.billingclient.api.Purchase
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Response

class AuthRepository(
    @JvmField val api: ApiClient,
    @JvmField val repositoryCached: UserPrefs,
    @JvmField val repositoryToken: TokenRepository,
    @JvmField val repositoryUserConfigs: UserConfigRepository,
) {

    fun verifyPurchase(purchase: Purchase?): Observable<UserRaw?> {
        // The purchase is sent only after the token refresh emits.
        return ChainHelper.mapItem(this, 4, repositoryToken.ensureToken().flatMap(
            app.model3.CallbackDispatcher(purchase, this) as Function<Boolean, Observable<Response<Void>>>
        ))
    }

    fun refreshToken(): Observable<UserRaw> {
        // Each refreshed login result is saved to prefs before it reaches subscribers.
        return ChainHelper.mapItem<UserRaw>(this, 7, repositoryToken.ensureToken()).doOnNext {
            repositoryCached.saveLoginResult(it)
        }
    }

    // The same refresh under the name the call-forwarding sheet uses
    fun fetch() = refreshToken()

    // After sign-in on return to the foreground: the version record, for the update prompt
    fun updateSessionTokenTask(ready: Boolean): Observable<ForceUpdate> = ChainHelper.mapItem(this, 1, Observable.just(ready))

    fun sendAuth(ready: Boolean, impUid: String?): Observable<Response<Void>> = api.sendAuth(impUid)

    fun getAlarm(kind: Int, userId: String?): Observable<List<Alarm>> =
        repositoryToken.ensureToken().flatMap { api.getAlarms(kind, userId) }

    fun getRecentCalls(): Observable<ArrayList<Notice.Notices>?> {
        // Missing notices yield null, not an empty list. Otherwise the result is a
        // new list that callers may modify.
        return ChainHelper.mapItem<Notice>(this, 5, repositoryToken.ensureToken()).map { t ->
            t.notices?.let { p ->
                if (p.isNotEmpty()) {
                    ArrayList(p)
                } else {
                    ArrayList()
                }
            }
        }
    }
}
