/*
 * Works on call-1 of the demo account, opened by DetailSteps.openCall. The favorite star is tapped
 * twice, then the share sheet's switch is turned on, the link is sent, and the switch is turned
 * off through a confirmation dialog. After each tap the test waits with until for a toast or a
 * server-side change, then reads call-1 back from the server's stored account. The last assertion
 * fixes the order of the mutating requests.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import app.databinding.CallDetailControlBinding2
import app.databinding.CallDetailShareLinkBinding
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.viewWithText
import testing.tap
import android.content.Intent
import org.robolectric.Shadows.shadowOf

// The favorite star and the share-link switch of the detail screen change the call on the server;
// the share sheet sends the link through the app chooser.
@RunWith(RobolectricTestRunner::class)
class CallDetailControlTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Walks the account JSON while holding the server's monitor; first throws if call-1 is
     * missing.
     */
    private fun call(): JsonObject = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }.first { it.get("id").asString == "call-1" }
    }

    @Test
    fun favoriteAndShareLinkChangeTheCallOnTheServer() {
        val detail = openCall()
        val control = detail.controlFragment.binding as CallDetailControlBinding2
        tap(control.favoriteImage)
        // Waiting on the toast text lets the server write land before the stored flag is read.
        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.addFavorite) }
        assertEquals(true, call().get("favorites").asBoolean)
        tap(control.favoriteImage)
        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.removeFavorite) }
        assertEquals(false, call().get("favorites").asBoolean)

        tap(control.shareImage)
        // The sheet is a child fragment of the control fragment, not of the activity.
        until { detail.controlFragment.childFragmentManager.fragments.any { it is CallDetailShareLinkFragment } }
        val sheet = detail.controlFragment.childFragmentManager.fragments.filterIsInstance<CallDetailShareLinkFragment>().single()
        tap((sheet.binding as CallDetailShareLinkBinding).shareSwitch)
        // Waits for both the server flag and the view model's link, since the next two lines check
        // both.
        until { call().get("shared").asBoolean && detail.viewModel.linkUrl.isNotEmpty() }
        assertEquals(true, call().get("shared").asBoolean)
        // The link is the server's base URL plus "share/call-1".
        assertEquals(server.baseUrl() + "share/call-1", detail.viewModel.linkUrl)
        // the sheet's link goes out through the app chooser
        tap(viewWithText(sheet.binding.root, "Send the link")!!)
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps the real SEND intent in EXTRA_INTENT; the !! fails if it is absent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(server.baseUrl() + "share/call-1", send.getStringExtra(Intent.EXTRA_TEXT))
        // Turning the switch off asks first; no unshare request is sent until Yes is tapped.
        tap(sheet.binding.shareSwitch)
        until { sheet.childFragmentManager.fragments.any { it is ShareOffDialog } }
        val ask = sheet.childFragmentManager.fragments.filterIsInstance<ShareOffDialog>().single()
        tap(viewWithText(ask.binding.root, "Yes")!!)
        until { !call().get("shared").asBoolean }
        assertEquals(false, call().get("shared").asBoolean)
        // Filtering keeps only the three mutating paths in the order received, so reads in between
        // don't matter. It expects exactly two setFavorite, then one shareCall, then one
        // unshareCall.
        assertEquals(listOf("setFavorite", "setFavorite", "shareCall", "unshareCall"),
            server.received().map { it.get("path").asString }.filter { it in setOf("setFavorite", "shareCall", "unshareCall") })
    }
}
