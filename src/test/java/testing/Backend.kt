package testing

import android.content.pm.PackageManager
import io.reactivex.plugins.RxJavaPlugins
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/** Starts the backend stand-in on a free port, points the app at it and grants what the app asks for. */
fun startBackend(): Server {
    val server = Server.start(0)
    System.setProperty("switch.apiUrl", server.baseUrl())
    val app = RuntimeEnvironment.getApplication()
    val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    shadowOf(app).grantPermissions(*asked.orEmpty())
    return server
}

/** The same, with an account of the stand-in (the seed account unless told) signed in before the app shows anything (results taken on this thread). */
fun startSignedIn(email: String = "demo@example.com"): Server {
    val server = startBackend()
    signIn(email)
    return server
}

fun stopApp(server: Server) {
    server.stop()
    RxJavaPlugins.reset()
    stopKoin()
}
