package ai.prirolix.switch_android.ui.home.tab4.billing

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.open
import testing.openMyInfoTab
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.myInfoTab
import testing.texts

// Account info, opened from the My-info tab's account row, shows the name, e-mail and numbers the
// server holds for the user, and asks the server for the plan and card.
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun accountInfoShowsTheUserFromTheServer() {
        val main = openMyInfoTab().get()
        tap(myInfoTab(main).accountInfoButton)
        val info = open(AccountInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        picture(info.window.decorView, "account-info")
        val shown = texts(info.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Demo User", "demo@example.com", "01012345678", "07012345678")))
        val paths = server.received().map { it.get("path").asString }
        assertTrue(paths.toString(), paths.containsAll(listOf("getSubscribedPlan", "getCreditCard")))
        // A free plan without a card: no subscription entry
        assertTrue(info.isLoading.value == false)
    }
}
