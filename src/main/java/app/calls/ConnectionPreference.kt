package app.calls

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Which network a call goes out on: Wi-Fi while the active network is Wi-Fi, else mobile data.
 * One instance per application (getInstance).
 */
class ConnectionPreference private constructor(private val context: Context) {

    enum class NetworkType { WIFI, MOBILE }

    fun currentType(): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) NetworkType.WIFI else NetworkType.MOBILE
    }

    companion object {
        private var instance: ConnectionPreference? = null

        @JvmStatic
        fun getInstance(context: Context) = instance ?: ConnectionPreference(context.applicationContext).also { instance = it }
    }
}
