package ai.prirolix.switch_android.ui.number

import ai.prirolix.switch_android.ui.MainActivity
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import app.data.CallSessionRepository
import app.databinding.VerifyNumberActivityBinding
import app.dialogs.RequestIdentityVerificationFragment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.startBackend
import testing.stopApp

// A user of the Japanese server whose number is not verified yet opens verification from the
// My-info card, enters number and birth date, asks for the SMS code and enters it.
@RunWith(RobolectricTestRunner::class)
class VerifyNumberJpTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
        val user = server.account("demo@example.com").getAsJsonObject("user")
        user.addProperty("status", "email_verified")
        user.add("number", null)
        user.addProperty("country", "JP")
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        GlobalContext.get().get<CallSessionRepository>().loadAccount("demo@example.com", "demo1234").blockingFirst()
        RxAndroidPlugins.reset()
        GlobalContext.get().get<UserPrefs>().put(PrefKey.SERVER_URL, "REALJP")
    }

    @After
    fun tearDown() {
        stopApp(server)
        // The loading dialog the screens hold
        ui.DialogHolder.dialog = null
    }

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    // Typed as a user types: one character at a time
    private fun EditText.type(text: String) = text.forEach { append(it.toString()) }

    @Test
    fun aJapaneseUserVerifiesTheNumberWithTheSmsCode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).fourthTab.performClick()
        idle()
        val card = main.supportFragmentManager.fragments.first { it.isVisible }
            .childFragmentManager.fragments.filterIsInstance<RequestIdentityVerificationFragment>().single()
        (card.binding as app.databinding.MyPageBindingImpl).requestButton.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(VerifyNumberJpActivity::class.java.name, next.component?.className)

        val verify = Robolectric.buildActivity(VerifyNumberJpActivity::class.java, next).setup().get()
        val b = verify.binding as VerifyNumberActivityBinding
        idle(200)
        b.firstInput.type("19900101")
        b.secondInput.type("09012345678")
        idle(200)
        assertEquals("1990.01.01", b.firstInput.text.toString())
        assertTrue(b.submitButton.isEnabled)
        b.submitButton.performClick()
        idle()
        val sent = server.received().last { it.get("path").asString == "sendPhoneNumber" }
        assertEquals("09012345678", sent.getAsJsonObject("args").get("phoneNumber").asString)

        // A wrong code: the server's message shows and the screen stays
        b.thirdInput.type("000000")
        idle(200)
        b.submitButton.performClick()
        idle()
        assertEquals("The code is wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(!verify.isFinishing)

        // The code the stand-in sent by SMS
        val code = server.data().getAsJsonArray("sms").last().asJsonObject.get("code").asString
        b.thirdInput.setText("")
        b.thirdInput.type(code)
        idle(200)
        b.submitButton.performClick()
        idle()
        assertTrue(verify.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        val user = server.account("demo@example.com").getAsJsonObject("user")
        assertEquals("mobile_verified", user.get("status").asString)
        assertEquals("09012345678", user.get("number").asString)
        assertEquals("19900101", user.get("birthday").asString)
    }
}
