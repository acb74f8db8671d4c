package ui

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.call.detail.NoRemainedOutboundBottomFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.CallSessionRepository
import app.databinding.MainActivityBinding
import app.ui.KeypadFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.Server
import testing.startBackend
import testing.stopApp

// A user with no call minutes left who dials from the keypad gets the no-minutes sheet instead of a call.
@RunWith(RobolectricTestRunner::class)
class NoMinutesCallTest {
    private lateinit var server: Server
    // The screens a test opened, closed at its end as the system would
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = startBackend()
        // The seeded user whose plan has no outbound minutes left signs in
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        GlobalContext.get().get<CallSessionRepository>().loadAccount("nominutes@example.com", "demo1234").blockingFirst()
        RxAndroidPlugins.reset()
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        stopApp(server)
    }

    private fun <T : android.app.Activity> open(screen: ActivityController<T>) = screen.also { screens += it }

    private fun idle(millis: Long = 1500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aUserWithNoMinutesGetsTheSheetInsteadOfACall() {
        val main = open(Robolectric.buildActivity(MainActivity::class.java)).setup().get()
        idle()
        (main.binding as MainActivityBinding).thirdTab.performClick()
        idle()
        val keypad = main.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single()
        keypad.binding.numberInput.setText("01022223333")
        keypad.binding.callButton.performClick()
        idle()
        val sheet = keypad.childFragmentManager.fragments.filterIsInstance<NoRemainedOutboundBottomFragment>().single()
        assertTrue(texts(sheet.dialog!!.window!!.decorView).contains("You have no call minutes left."))
        // No call is placed
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        assertFalse(server.received().any { it.get("path").asString == "syncCalls" })
    }
}
