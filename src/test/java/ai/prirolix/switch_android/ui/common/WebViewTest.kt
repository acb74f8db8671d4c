/*
 * From the My Info tab, the test opens the call-forwarding card's sheet and taps "Forwarding
 * info". It opens the WebViewActivity that the tap started, then checks that its only WebView
 * loaded the localized URL of ExternalLink.changeInbound, with that link's title as the screen
 * title.
 */
package ai.prirolix.switch_android.ui.common

import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import app.databinding.CallForwardingBinding
import app.model2.ExternalLink
import app.pritarel.PritaRelFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.inShownTab
import testing.open
import testing.openMyInfoTab
import testing.startSignedIn
import testing.picture
import testing.stopApp
import testing.tap
import testing.until
import testing.viewWithText
import testing.views

// The call-forwarding sheet's "Forwarding info" opens the in-app web view, which loads the
// forwarding guide's URL under the guide's title.
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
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
    fun theWebViewLoadsItsUrl() {
        val main = openMyInfoTab().get()
        val card = main.inShownTab<PritaRelFragment>()
        // The card's clicks pass a 500 ms debounce
        tap((card.binding as CallForwardingBinding).callForwardingButton, 0)
        // The sheet is a child fragment of the card and is added after the tap.
        until { card.childFragmentManager.fragments.isNotEmpty() }
        val sheet = card.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The sheet's text lives in the dialog's own window, so the search starts from that
        // window's decor view.
        tap(viewWithText(sheet.dialog!!.window!!.decorView, "Forwarding info")!!, 0)
        val web = open(WebViewActivity::class.java, shadowOf(main).nextStartedActivity)
        idle(300)
        picture(web.window.decorView, "webView")
        // single() also checks that the screen holds exactly one WebView.
        val webView = views(web.window.decorView).filterIsInstance<WebView>().single()
        // Robolectric's shadow records the last URL given to the WebView.
        assertEquals(ExternalLink.changeInbound.getLocalizedUrl(), shadowOf(webView).lastLoadedUrl)
        assertEquals(ExternalLink.changeInbound.title, web.title.toString())
    }
}
