/*
 * Koin definition that fetches the system ConnectivityManager through ContextCompat, using the
 * Android application from the scope. getSystemService may return null, and in that case the cast
 * throws instead of registering null.
 */
package app.voip.call

import android.net.ConnectivityManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import androidx.core.content.ContextCompat

object ConnectivityManagerFactory : Function2<Scope, ParametersHolder, ConnectivityManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): ConnectivityManager {
        return ContextCompat.getSystemService(scope.androidApplication(), ConnectivityManager::class.java) as ConnectivityManager
    }
}
