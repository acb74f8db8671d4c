package ai.prirolix.switch_android.ui

import android.app.Activity
import app.databinding.DialogCardBinding
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.startSignedIn
import testing.picture
import testing.stopApp
import testing.tap
import ui2.NotiTwoButtonDialogFragment

// The server's pop-up on the main screen: shown on the runs after the first, until the user closes it for good.
@RunWith(RobolectricTestRunner::class)
class PopUpTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun popUp(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NotiTwoButtonDialogFragment>().singleOrNull { it.isAdded }

    private fun setPopUp(id: String, url: String) = synchronized(server) {
        server.data().getAsJsonObject("eventPopup").apply {
            addProperty("id", id)
            addProperty("url", url)
            addProperty("imgUrl", server.baseUrl() + "$id.png")
        }
    }

    private fun shownIds() = GlobalContext.get().get<UserPrefs>().getStringList(PrefKey.RECENT_EVENT_POPUP_IDS)

    @Test
    fun thePopUpShowsAfterTheFirstRunUntilClosed() {
        setPopUp("event-1", "")
        // The first run shows the welcome dialog, not the pop-up
        assertNull(popUp(start().also { it.finish() }))
        // The next run shows the pop-up's image; tapping the image closes it for good
        val second = start()
        val dialog = popUp(second)!!
        assertEquals(server.baseUrl() + "event-1.png", dialog.titleText.value)
        picture(dialog.dialog!!.window!!.decorView, "popUp")
        tap((dialog.binding as DialogCardBinding).iconImage)
        assertNull(popUp(second))
        assertEquals(listOf("event-1"), shownIds())
        second.finish()
        assertNull(popUp(start().also { it.finish() }))

        // A new pop-up with a link: its confirm button opens the link, and when that screen returns OK
        // the main screen asks for the pop-up again
        setPopUp("event-2", "https://example.com/spring")
        val third = start()
        tap((popUp(third)!!.binding as DialogCardBinding).positiveButton)
        assertEquals(listOf("event-1", "event-2"), shownIds())
        val opened = shadowOf(third).nextStartedActivityForResult
        assertEquals(103, opened.requestCode)
        assertEquals("https://example.com/spring", opened.intent.getStringExtra("data"))
        setPopUp("event-3", "")
        shadowOf(third).receiveResult(opened.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(server.baseUrl() + "event-3.png", popUp(third)!!.titleText.value)
    }
}
