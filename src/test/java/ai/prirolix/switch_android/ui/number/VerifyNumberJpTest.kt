package ai.prirolix.switch_android.ui.number

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding.VerifyNumberJpBinding
import app.dialogs.RequestIdentityVerificationFragment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.inShownTab
import testing.open
import testing.openMyInfoTab
import testing.signIn
import testing.startBackend
import testing.stopApp
import testing.tap
import testing.picture
import testing.type
import testing.unverifiedNumber
import java.util.concurrent.TimeUnit

// A user of the Japanese server whose number is not verified yet opens verification from the
// My-info card, enters number and birth date, asks for the SMS code (again once the timer ran out)
// and enters it.
@RunWith(RobolectricTestRunner::class)
class VerifyNumberJpTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
        unverifiedNumber(server).addProperty("country", "JP")
        signIn()
        GlobalContext.get().get<UserPrefs>().put(PrefKey.SERVER_URL, "REALJP")
    }

    @After
    fun tearDown() {
        stopApp(server)
        // The loading dialog the screens hold
        ui.DialogHolder.dialog = null
    }

    // The clock of the screen's 180-second timer (and of the other background steps)
    private val clock = TestScheduler()

    // Idling also runs what is due on that clock
    private fun idle(millis: Long = 1000) = testing.idle(millis) { clock.triggerActions() }

    @Test
    fun aJapaneseUserVerifiesTheNumberWithTheSmsCode() {
        val main = openMyInfoTab { idle(it) }.get()
        val card = main.inShownTab<RequestIdentityVerificationFragment>()
        tap((card.binding as app.databinding.MyPageBindingImpl).requestButton, 0)
        val next = shadowOf(main).nextStartedActivity

        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val verify = open(VerifyNumberJpActivity::class.java, next)
        val b = verify.binding as VerifyNumberJpBinding
        idle(200)
        b.firstInput.type("19900101")
        b.secondInput.type("09012345678")
        idle(200)
        assertEquals("1990.01.01", b.firstInput.text.toString())
        assertTrue(b.submitButton.isEnabled)
        tap(b.submitButton, 0)
        idle()
        val sent = server.received().last { it.get("path").asString == "sendPhoneNumber" }
        assertEquals("09012345678", sent.getAsJsonObject("args").get("phoneNumber").asString)

        // After the 3 minutes run out the user asks again (Done on the number field)
        assertEquals(View.GONE, b.errorText.visibility)
        clock.advanceTimeBy(180, TimeUnit.SECONDS)
        idle(200)
        assertEquals("00:00", b.statusText.text.toString())
        assertEquals(View.VISIBLE, b.errorText.visibility)
        b.secondInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(2, server.received().count { it.get("path").asString == "sendPhoneNumber" })
        assertEquals("03:00", b.statusText.text.toString())

        // A wrong code: the server's message shows and the screen stays
        b.thirdInput.type("000000")
        idle(200)
        picture(b.thirdInput, "verify-jp")
        tap(b.submitButton, 0)
        idle()
        assertEquals("The code is wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(!verify.isFinishing)

        // The code the stand-in sent by SMS
        val code = server.data().getAsJsonArray("sms").last().asJsonObject.get("code").asString
        b.thirdInput.setText("")
        b.thirdInput.type(code)
        idle(200)
        tap(b.submitButton, 0)
        idle()
        assertTrue(verify.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        val user = server.account("demo@example.com").getAsJsonObject("user")
        assertEquals("mobile_verified", user.get("status").asString)
        assertEquals("09012345678", user.get("number").asString)
        assertEquals("19900101", user.get("birthday").asString)
    }
}
