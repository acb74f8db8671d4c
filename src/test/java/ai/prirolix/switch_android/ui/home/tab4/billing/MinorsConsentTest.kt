/*
 * Checks the guardian-consent prompt on the Play list. setUp signs in, then writes two UserPrefs
 * through Koin, the DEVJP environment as SERVER_URL and IS_JP_ADULT as false, and stocks Play, all
 * before the test builds the billing activity. The test expects exactly one ConfirmCancelDialog
 * that cannot be cancelled and shows the consent title; pressing cancel must finish the activity.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.R
import app.events.ConfirmCancelDialog
import app.model2.Environment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.clickInDialog
import testing.idleDue
import testing.playSellsSubscriptions
import testing.startSignedIn
import testing.stopApp
import testing.texts
import com.android.billingclient.api.PlayStore

// A Japanese-service user not yet marked as an adult is asked for a guardian's consent on the Play list;
// cancelling closes the list.
@RunWith(RobolectricTestRunner::class)
class MinorsConsentTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // SERVER_URL is given the Environment's name, not a URL.
        GlobalContext.get().get<UserPrefs>().put(PrefKey.SERVER_URL, Environment.DEVJP.name)
        // false leaves the user not yet marked as an adult; PlayRechargeTest writes true, and no
        // consent dialog is looked for there.
        GlobalContext.get().get<UserPrefs>().put(PrefKey.IS_JP_ADULT, false)
        playSellsSubscriptions()
    }

    @After
    fun tearDown() {
        stopApp(server)
        // Reset so the stocked subscriptions do not carry over to the next test.
        PlayStore.reset()
    }

    @Test
    fun aJapaneseMinorIsAskedForConsentAndCancelClosesTheList() {
        val billing = Robolectric.buildActivity(InAppBillingActivity::class.java).setup().get()
        idleDue()
        val dialog = billing.supportFragmentManager.fragments.filterIsInstance<ConfirmCancelDialog>().single()
        // With isCancelable false, back or an outside touch cannot dismiss it, so the user must
        // choose a button.
        assertFalse(dialog.isCancelable)
        val shown = texts(dialog.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.contains(billing.getString(R.string.minorsConsentTitle)))
        clickInDialog(billing, billing.getString(R.string.cancel))
        assertTrue(billing.isFinishing)
    }
}
