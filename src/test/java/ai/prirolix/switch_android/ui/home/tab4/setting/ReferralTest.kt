/*
 * Opens ReferralActivity from the My-info tab's subscriptionItem and checks the user's own code
 * sent by the server. It then types a friend's code and applies it. Success is checked three ways:
 * exactly one applyReferralCode request carrying the code, a usedCount of 1 on the account that
 * owns that code, and the screen finishing.
 */
package ai.prirolix.switch_android.ui.home.tab4.setting

import app.databinding.ReferralBinding
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.type

// The My-info tab's invite row opens the referral screen: it shows the user's own code from the
// server, and a friend's code typed and applied reaches the server.
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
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
    fun referralShowsTheCodeAndAppliesAFriendsCode() {
        val main = openMyInfoTab().get()
        // subscriptionItem is the row that starts the referral screen.
        tap(myInfoTab(main).subscriptionItem)
        val referral = open(ReferralActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        val binding = referral.binding as ReferralBinding
        assertEquals("DEMO01", binding.myCodeView.text.toString())

        binding.inputField.type("NOMIN1")
        picture(binding.inputField, "referral")
        tap(binding.applyButton)
        val applied = server.received().single { it.get("path").asString == "applyReferralCode" }
        assertTrue(applied.toString(), applied.toString().contains("NOMIN1"))
        // The applied code belongs to the nominutes account, so the count is read there, not on
        // the demo user.
        val uses = synchronized(server) { server.account("nominutes@example.com").getAsJsonObject("referral").get("usedCount").asInt }
        assertEquals(1, uses)
        assertTrue(referral.isFinishing)
    }
}
