package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the call-detail tests share: idle the main looper, read texts, open a call from the Recent tab. */
object DetailSteps {
    fun idle(millis: Long = 1500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Idles the main looper until the condition holds, at most timeoutMillis of real time; returns whether it held. */
    fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            if (condition()) return true
            idle(50)
        }
        return condition()
    }

    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The innermost view that shows exactly this text. */
    fun viewWithText(root: View?, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The row of a list that shows this text, scrolling to it first. */
    fun rowWithText(list: RecyclerView, text: String): View? {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(60)
            viewWithText(list, text)?.let { return it }
        }
        return null
    }

    fun nextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            idle(20)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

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
    fun longPress(view: View) {
        var v: View? = view
        while (v != null) {
            if (v.isLongClickable && v.performLongClick()) return
            v = v.parent as? View
        }
        throw AssertionError("nothing takes a long press on $view")
    }
}
