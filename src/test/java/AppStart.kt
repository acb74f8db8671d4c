/*
 * Runs the app without test assertions. It starts a local server, sets its base URL as the
 * switch.apiUrl system property and grants every permission the manifest requests. It then builds
 * the splash activity, builds and sets up each activity the current one starts, and finally draws
 * the last window into a PNG file.
 */
import android.content.pm.PackageManager
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import ai.prirolix.switch_android.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the backend stand-in, launches the app from its launcher
 * activity, follows each screen it opens, prints it, and saves a picture of the last one to
 * target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The port comes from switch.port when that property is set, otherwise 0 is passed.
        val server = server.Server.start(System.getProperty("switch.port", "0").toInt())
        System.setProperty("switch.apiUrl", server.baseUrl())
        println("server: ${server.baseUrl()}")
        // The user grants what the app asks for
        val app = RuntimeEnvironment.getApplication()
        // PackageInfo.requestedPermissions is null when the manifest requests none, hence orEmpty
        // before spreading.
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("activity: ${activity.javaClass.name}")
        // At most ten screen changes are followed. For each one the loop waits up to 3 seconds,
        // idling the main looper every 50 ms, for the current activity to start another.
        for (step in 1..10) {
            val deadline = System.currentTimeMillis() + 3000
            var next = shadowOf(activity).nextStartedActivity
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
            }
            // A timeout, or an intent without an explicit component, ends the walk, and the last
            // activity built is the one drawn.
            if (next?.component == null) break
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            println("activity: ${cls.name}")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // Sizes are clamped to at least 1 because Bitmap.createBitmap rejects zero width or
        // height, as an unlaid-out view would give.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target directory must already exist; outputStream does not create missing parent
        // directories.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
        server.stop()
    }
}
