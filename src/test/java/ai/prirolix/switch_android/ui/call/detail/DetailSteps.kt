package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** Steps the call-detail tests share (the general ones are in testing/Steps.kt): open a call from the Recent tab. */
object DetailSteps {
    fun idle(millis: Long = 1500) = testing.idle(millis)

    /** Idles the main looper until the condition holds, at most timeoutMillis of real time; returns whether it held. */
    fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean = testing.until(timeoutMillis, condition = condition)

    fun texts(view: View?): List<String> = testing.texts(view)

    /** The innermost view that shows exactly this text. */
    fun viewWithText(root: View?, text: String): View? = testing.viewWithText(root, text)

    /** The row of a list that shows this text, scrolling to it first. */
    fun rowWithText(list: RecyclerView, text: String): View? = testing.rowWithText(list, text)

    fun nextScreen(activity: Activity): Intent? = testing.nextScreen(activity)

    /** Starts the main screen, taps the Recent-tab row of the call with this number and opens its detail. */
    fun openCall(number: String = "01098765432"): CallDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(number) }
        row.performClick()
        val next = nextScreen(main)
        assertEquals(CallDetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(CallDetailActivity::class.java, next).setup().get()
        idle(2000)
        return detail
    }

    /** Long-presses a view the way a user would: the view or the nearest parent that takes long presses. */
    fun longPress(view: View) = testing.longPress(view)
}
