package app.data

import app.model3.ErrorResponse
import app.prefs.PrefKey
import app.prefs.UserPrefs
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import server.Server
import ui.GsonProvider

// The app's repositories, from its Koin graph, through the real HTTP stack to the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private lateinit var server: Server
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = Server.start(0)
        // This is set before any repository is taken from Koin, so the HTTP stack the tests use
        // goes to this server.
        System.setProperty("switch.apiUrl", server.baseUrl())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
        stopKoin()
    }

    private fun login(password: String) =
        koin.get<CallSessionRepository>().loadAccount("demo@example.com", password).blockingFirst()

    private fun requests(path: String) = server.received().count { it.get("path").asString == path }

    @Test
    fun loginThenTheCallListsComeBackAsTheAppsModels() {
        val user = login("demo1234")
        assertEquals("demo@example.com", user.user.email)
        assertTrue(koin.get<UserPrefs>().isAutoLogin)

        val calls = koin.get<CallRepository>()
        calls.loadAllCalls().blockingLast()
        assertEquals(3, calls.recentSubject.value!!.size)
        assertEquals(1, calls.absentSubject.value!!.size)
        assertEquals(1, calls.favoriteSubject.value!!.size)
    }

    @Test
    fun aWrongPasswordComesBackAsTheAppsError() {
        // runCatching turns the exception thrown by blockingFirst into a value. The cast fails the
        // test if the error is not an HttpException.
        val error = runCatching { login("wrong") }.exceptionOrNull() as HttpException
        val body = GsonProvider.gson.fromJson(error.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
        assertEquals("invalid-password", body.name)
        // A rejected login stores no token.
        assertEquals("", koin.get<UserPrefs>().getOrDefault(PrefKey.TOKEN, ""))
    }

    @Test
    fun theTokenIsRefreshedOnceUntilItExpires() {
        login("demo1234")
        val tokens = koin.get<TokenRepository>()
        val before = requests("refresh")
        // Right after login the token has not expired, so neither call sends a refresh and the
        // count stays at before.
        tokens.ensureToken().blockingFirst()
        tokens.ensureToken().blockingFirst()
        assertEquals(before, requests("refresh"))

        // Date(0) is the epoch, so the expiry lies in the past and the next ensureToken sends
        // exactly one refresh, making the count before + 1.
        tokens.expiration = java.util.Date(0)
        tokens.ensureToken().blockingFirst()
        assertEquals(before + 1, requests("refresh"))
    }
}
