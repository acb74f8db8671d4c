/*
 * Opens call-1's more-options sheet and picks "Report an error". It builds the report activity
 * from the started intent, types a message and sends it. The test then checks that the screen
 * closes with the success toast, and that exactly one reportCallError request carried the call id
 * and the message.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import app.databinding.CallDetailBinding4
import app.databinding.CallErrorReportingBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.nextScreen
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.viewWithText
import testing.tap

// "Report an error" in the detail screen's more options sends the typed report for the call to the server.
@RunWith(RobolectricTestRunner::class)
class CallErrorReportingTest {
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
    fun sendsTheReportToTheServer() {
        val detail = openCall()
        // The imageDelete view opens the more-options sheet.
        tap((detail.binding as CallDetailBinding4).imageDelete, 0)
        until { detail.supportFragmentManager.fragments.any { it is CallDetailMoreOptionFragment } }
        idle(300)
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<CallDetailMoreOptionFragment>().single()
        tap(viewWithText(sheet.binding.root, "Report an error")!!, 0)
        // The report screen is only recorded as started, so it is built from its intent below.
        val open = nextScreen(detail)!!
        assertEquals(CallErrorReportingActivity::class.java.name, open.component?.className)
        val report = Robolectric.buildActivity(CallErrorReportingActivity::class.java, open).setup().get()
        idle(300)
        val binding = report.binding as CallErrorReportingBinding2
        // mboundView2 is the binding field that takes the report text.
        binding.mboundView2.setText("The second sentence is not what I said.")
        idle(300)
        // mboundView4 sends the report.
        tap(binding.mboundView4, 0)
        until { report.isFinishing }
        assertTrue(report.isFinishing)
        assertEquals(report.getString(R.string.errorReportingSuccess), ShadowToast.getTextOfLatestToast())
        // single() fails if the report was sent zero times or more than once.
        val sent = server.received().single { it.get("path").asString == "reportCallError" }.getAsJsonObject("args")
        assertEquals("call-1", sent.get("callId").asString)
        assertEquals("The second sentence is not what I said.", sent.get("message").asString)
    }
}
