package app.calls

import android.content.Context
import android.net.ConnectivityManager

/**
 * Holds the system ConnectivityManager; the global error handler reads it to tell a lost
 * connection from a server error.
 */
class NetworkMonitor(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
