package ai.prirolix.switch_android.ui.home.tab4.inbound

import android.content.Intent
import android.graphics.Rect
import android.widget.TextView
import app.databinding.CallForwardingBinding
import androidx.fragment.app.DialogFragment
import app.databinding.PritaRelInfoBinding2
import app.databinding.PritaRelRequestBinding
import app.pritarel.PritaRelFragment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.inShownTab
import testing.open
import testing.openMyInfoTab
import testing.picture
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.until
import testing.views
import testing.viewWithText

// The My-info tab's call-forwarding card opens its sheet; "Forwarding settings" opens the
// forwarding chat, where a Korean user picks the carrier and sends the forwarding request (the
// carrier's *71 code to the dialer), confirms and is done, and the card then shows calls as
// forwarded; the header leads to the carriers' customer centres. The sheet also turns forwarding
// on and cancels it.
@RunWith(RobolectricTestRunner::class)
class ForwardingRequestTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // No call has come in yet: the app takes calls as not forwarded
        server.account("demo@example.com").add("calls", JsonArray())
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    // Taps the newest bubble button with this text (earlier steps keep their buttons)
    private fun tapInChat(chat: PritaRelRequestActivity, text: String) {
        val list = (chat.binding as PritaRelRequestBinding).recyclerView
        idle(300)
        tap(views(list).filterIsInstance<TextView>().last { it.text.toString() == text }, 300)
    }

    @Test
    fun theForwardingChatSendsTheRequest() {
        val tab = openMyInfoTab()
        val main = tab.get()
        val card = main.inShownTab<PritaRelFragment>()
        // The card's clicks pass a 500 ms debounce
        tap((card.binding as CallForwardingBinding).callForwardingButton, 0)
        until { card.childFragmentManager.fragments.isNotEmpty() }
        val sheet = card.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        tap(viewWithText(sheet.dialog!!.window!!.decorView, "Forwarding settings")!!, 0)
        val chat = open(PritaRelRequestActivity::class.java, shadowOf(main).nextStartedActivity)
        tab.pause()
        idle()
        picture(chat.window.decorView, "forwardingChat")

        // The header text opens the carriers' customer centres; a row dials its number
        tap((chat.binding as PritaRelRequestBinding).titleText)
        val info = open(PritaRelInfoActivity::class.java, shadowOf(chat).nextStartedActivity)
        idle(300)
        picture(info.window.decorView, "forwardingInfo")
        tap((info.binding as PritaRelInfoBinding2).fifthText)
        assertEquals("tel:114", shadowOf(info).nextStartedActivity.dataString)

        tapInChat(chat, "Yes")
        picture(chat.window.decorView, "forwardingChatCarriers")
        tapInChat(chat, "SKT")
        picture(chat.window.decorView, "forwardingChatCarrier")
        tapInChat(chat, "*7107012345678")
        val dial = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:*7107012345678", android.net.Uri.decode(dial.dataString))
        assertTrue(GlobalContext.get().get<UserPrefs>().getTyped(PrefKey.IS_FORWARDING, false))
        tapInChat(chat, "Yes")
        tapInChat(chat, "Done")
        assertTrue(chat.isFinishing)
        // Back on My info, the card no longer says that calls are not forwarded
        tab.resume()
        idle()
        assertFalse((card.binding as CallForwardingBinding).forwardingContainer.isShown)
        card.requireView().let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        idle(300)
        picture(main.window.decorView, "myInfoForwarded")
    }

    @Test
    fun theForwardingSheetTurnsForwardingOnAndOff() {
        val main = openMyInfoTab().get()
        val fragment = main.inShownTab<PritaRelFragment>()
        val card = fragment.binding as CallForwardingBinding
        val prefs = GlobalContext.get().get<UserPrefs>()
        // Opens the sheet from the card and taps its button with this text
        fun sheetTap(text: String) {
            tap(card.callForwardingButton, 0)
            val sheet = { fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog }
            until { sheet()?.isShowing == true }
            picture(sheet()!!.window!!.decorView, "forwardingSheet")
            tap(viewWithText(sheet()!!.window!!.decorView, text)!!)
        }
        sheetTap("Turn on forwarding")
        assertTrue(prefs.getTyped(PrefKey.IS_FORWARDING, false))
        assertFalse(card.forwardingContainer.isShown)
        sheetTap("Cancel forwarding")
        assertFalse(prefs.getTyped(PrefKey.IS_FORWARDING, true))
        assertTrue(card.forwardingContainer.isShown)
    }
}
