package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import testing.idle
import testing.nextScreen
import testing.tap
import testing.row

/** Steps the call-detail tests share (the general ones are in testing/Steps.kt): open a call from the Recent tab. */
object DetailSteps {
    /** Starts the main screen, taps the Recent-tab row of the call with this number and opens its detail (waiting at most nextScreenMillis for it). */
    fun openCall(number: String = "01098765432", nextScreenMillis: Long = 15_000): CallDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        val row = row(list, number)
        tap(row)
        val next = nextScreen(main, nextScreenMillis)
        assertEquals(CallDetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(CallDetailActivity::class.java, next).setup().get()
        idle(2000)
        return detail
    }
}
