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

// The favorite star and the share-link switch of the detail screen change the call on the server.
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

    private fun call(): JsonObject = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }.first { it.get("id").asString == "call-1" }
    }

    @Test
    fun favoriteAndShareLinkChangeTheCallOnTheServer() {
        val detail = openCall()
        val control = detail.controlFragment.binding as CallDetailControlBinding2
        control.favoriteImage.performClick()
        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.addFavorite) }
        assertEquals(true, call().get("favorites").asBoolean)
        control.favoriteImage.performClick()
        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.removeFavorite) }
        assertEquals(false, call().get("favorites").asBoolean)

        control.shareImage.performClick()
        until { detail.controlFragment.childFragmentManager.fragments.any { it is CallDetailShareLinkFragment } }
        val sheet = detail.controlFragment.childFragmentManager.fragments.filterIsInstance<CallDetailShareLinkFragment>().single()
        (sheet.binding as CallDetailShareLinkBinding).shareSwitch.performClick()
        until { call().get("shared").asBoolean && detail.viewModel.linkUrl.isNotEmpty() }
        assertEquals(true, call().get("shared").asBoolean)
        assertEquals(server.baseUrl() + "share/call-1", detail.viewModel.linkUrl)
        sheet.binding.shareSwitch.performClick()
        until { sheet.childFragmentManager.fragments.any { it is ShareOffDialog } }
        val ask = sheet.childFragmentManager.fragments.filterIsInstance<ShareOffDialog>().single()
        viewWithText(ask.binding.root, "Yes")!!.performClick()
        until { !call().get("shared").asBoolean }
        assertEquals(false, call().get("shared").asBoolean)
        assertEquals(listOf("setFavorite", "setFavorite", "shareCall", "unshareCall"),
            server.received().map { it.get("path").asString }.filter { it in setOf("setFavorite", "shareCall", "unshareCall") })
    }
}
