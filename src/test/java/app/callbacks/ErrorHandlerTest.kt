/*
 * Each test hands the global Rx error hook an HTTP error whose JSON body carries a status, name
 * and message, lets the main looper run, then checks three results: the stored token, the next
 * activity started from the application, and the latest toast. The preferences come from the
 * running Koin graph. The teardown resets the Rx hooks and stops Koin so that the next test starts
 * with a new graph.
 */
package app.callbacks

import android.os.Looper
import app.prefs.PrefKey
import app.prefs.UserPrefs
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

// The handler MyApplication installs for errors no subscriber handles: an expired session logs out
// to the login screen, any other server error shows the server's message.
@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    private fun serverSays(status: Int, name: String, message: String) {
        val body = ResponseBody.create(MediaType.parse("application/json"),
            """{"code":"$status","statusCode":$status,"name":"$name","message":"$message"}""")
        // Wrapping the HttpException in OnErrorNotImplementedException mimics what Rx reports when
        // a subscriber has no error callback. Idling the main looper afterwards lets anything the
        // handler queued there run before the assertions.
        RxJavaPlugins.onError(OnErrorNotImplementedException(HttpException(Response.error<Any>(status, body))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A getter, not a stored value, so each use resolves UserPrefs from the Koin context of the
     * current test.
     */
    private val prefs get() = GlobalContext.get().get<UserPrefs>()

    @Test
    fun anExpiredSessionLogsOutToTheLoginScreen() {
        prefs.put(PrefKey.TOKEN, "old-token")
        prefs.put(PrefKey.UUID, "device-1")
        serverSays(401, "unauthorized", "Please sign in again")

        // The 401 clears the token but keeps the device UUID, so logging out ends the session
        // without forgetting the device.
        assertEquals("", prefs.getOrDefault(PrefKey.TOKEN, ""))
        assertEquals("device-1", prefs.getTyped(PrefKey.UUID, ""))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("ai.prirolix.switch_android.ui.login.LoginActivity", next.component?.className)
        assertEquals("Your session expired. Please sign in again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anyOtherErrorShowsTheServersMessage() {
        prefs.put(PrefKey.TOKEN, "token")
        serverSays(409, "email-exists", "This e-mail is already registered")

        // A 409 leaves the token, starts no activity and only shows the message.
        assertEquals("token", prefs.getOrDefault(PrefKey.TOKEN, ""))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast())
    }
}
