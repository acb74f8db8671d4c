package app.voip.call

import android.net.ConnectivityManager

/**
 * The cast throws when this factory runs if the lookup for ConnectivityManager returns null.
 */
object ConnectivityManagerFactory : Function2<da.a_2, aa.a_2, ConnectivityManager> {
    override fun invoke(scope: da.a_2, it: aa.a_2): ConnectivityManager {
        return j1.a_2.c_2.b(v8.a_2.a(scope), ConnectivityManager::class.java) as ConnectivityManager
    }
}
