package testing

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import ai.prirolix.switch_android.ui.login.LoginActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InAppBillingBinding2
import app.databinding.SubscribePlanBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.CallSessionRepository
import app.databinding.LoginBinding
import app.databinding.MainActivityBinding
import app.databinding.PlanManageBinding3
import app.databinding.PlanManageBinding4
import app.databinding.PlanManageTabBinding
import app.databinding.Tab4FragmentBinding2
import app.login.listeners.EmailLoginFragment
import app.model2.ProductPlan
import com.android.billingclient.api.PlayStore
import com.google.gson.JsonObject
import home.fragments.Tab4Fragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.Server
import java.io.File
import java.time.Duration

// Steps the screen tests share: idling the main looper, waiting for a condition or the next screen,
// reading the texts a view shows, finding rows of lists, signing in, and the ways to the screens several
// tests open (My-info tab, settings, e-mail login sheet, plan management) and the stand-ins they set up.

/** Idles the main looper for millis of real time, moving its clock on 20 ms a round; each() runs first in every round. */
fun idle(millis: Long = 1000, each: () -> Unit = {}) {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        each()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Idles the main looper for millis of real time running only what is due: its clock does not move (delayed posts wait). */
fun idleDue(millis: Long = 1000) {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Idles until the condition holds, at most timeoutMillis of real time, checking it every stepMillis of
 * step (idle, or idleDue to keep the looper clock); returns whether it held.
 */
fun until(timeoutMillis: Long = 10_000, stepMillis: Long = 50, step: (Long) -> Unit = { idle(it) }, condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        if (condition()) return true
        step(stepMillis)
    }
    return condition()
}

/** The next activity this one starts, idling 20 ms at a time (step) until there is one, at most timeoutMillis; null if none. */
fun nextScreen(activity: Activity, timeoutMillis: Long = 15_000, step: (Long) -> Unit = { idle(it) }): Intent? {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        step(20)
        shadowOf(activity).nextStartedActivity?.let { return it }
    }
    return null
}

/** Starts the main screen and opens its My-info tab, idling 1 s after each (step: idle, or idleDue to keep the looper clock). */
fun openMyInfoTab(step: (Long) -> Unit = { idle(it) }): ActivityController<MainActivity> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    step(1000)
    tap((main.get().binding as MainActivityBinding).fourthTab, 0)
    step(1000)
    return main
}

/** The binding of the My-info tab, once the tab is open. */
fun myInfoTab(main: MainActivity): Tab4FragmentBinding2 =
    main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single().binding as Tab4FragmentBinding2

/** On the My-info tab, the settings icon opens the settings screen. */
fun openSettings(main: MainActivity): AppSettingActivity {
    tap(myInfoTab(main).settingsIcon)
    val settings = Robolectric.buildActivity(AppSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    idle(300)
    return settings
}

/** The window of the sheet or dialog the activity shows last. */
fun lastDialogWindow(activity: FragmentActivity): View =
    activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

/** Clicks the text in the sheet or dialog the activity shows last, then idles. */
fun clickInDialog(activity: FragmentActivity, text: String) {
    tap(viewWithText(lastDialogWindow(activity), text)!!)
}

/**
 * Taps a view as a user does: scrolls its parents to it, checks that it is shown, has a size and lies
 * on its window, clicks it and idles for millis.
 */
fun tap(view: View, millis: Long = 1000) {
    // A frame passes before and after the scroll, so that the window is laid out as the user sees it
    val frame = { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) }
    frame()
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    frame()
    assertTrue("not shown: $view", view.isShown)
    assertTrue("no size: $view", view.width > 0 && view.height > 0)
    val onWindow = Rect()
    val window = view.rootView
    assertTrue("off the window: $view at $onWindow of ${window.width}x${window.height}", view.getGlobalVisibleRect(onWindow) && onWindow.intersect(0, 0, window.width, window.height))
    view.performClick()
    idle(millis)
}

/** Saves a picture of the window that shows this view to target/pictures/<name>.png (under native graphics only). */
fun picture(view: View, name: String) {
    if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return
    val root = view.rootView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/pictures").mkdirs()
    File("target/pictures/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The fragment of this type inside the tab the main screen shows. */
inline fun <reified T : Fragment> MainActivity.inShownTab(): T =
    supportFragmentManager.fragments.first { it.isVisible }.childFragmentManager.fragments.filterIsInstance<T>().single()

/** Starts the login screen and opens its e-mail sheet. */
fun openEmailSheet(): Pair<LoginActivity, EmailLoginFragment> {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    tap((login.binding as LoginBinding).emailLoginText)
    return login to login.supportFragmentManager.findFragmentByTag(EmailLoginFragment::class.java.simpleName) as EmailLoginFragment
}

/** Plan management's first page, once the plans are loaded and shown, switched to the monthly plans. */
fun planPage(manage: PlanManageActivity): PlanManageBinding3 {
    until(stepMillis = 100, step = ::idleDue) { manage.viewModel.availablePlans.value != null }
    val page = (manage.binding as PlanManageTabBinding).viewPager
    until(stepMillis = 100) { views(page).any { DataBindingUtil.getBinding<ViewDataBinding>(it) is PlanManageBinding3 } }
    val plans = { views(page).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PlanManageBinding4 } }
    // The switch redraws the pages: the monthly list is on the page drawn after it
    if (!plans().planList.isShown) tap(plans().planSwitch, 300)
    return plans()
}

/** The WebView's client is told its page goes to this URL (a redirect of the main frame); returns whether the app took it. */
fun pageGoesTo(webView: WebView, url: Uri): Boolean {
    val request = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
}

/** Checks that the activity started this one for this result code and starts it; returns it and the intent it got. */
fun <T : Activity> openForResult(from: Activity, cls: Class<T>, requestCode: Int): Pair<T, Intent> {
    val next = shadowOf(from).nextStartedActivityForResult
    assertEquals(cls.name, next.intent.component?.className)
    assertEquals(requestCode, next.requestCode)
    return Robolectric.buildActivity(cls, next.intent).setup().get() to next.intent
}

/** Checks that the intent opens this activity and starts it. */
fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
    assertEquals(cls.name, intent.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The view and all views inside it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The texts the text views in this view show, in layout order. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The innermost view that shows exactly this text (with visibleOnly, one that is visible). */
fun viewWithText(root: View?, text: String, visibleOnly: Boolean = false): View? = when {
    root is TextView && (!visibleOnly || root.visibility == View.VISIBLE) && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text, visibleOnly) }.firstOrNull()
    else -> null
}

/** Types as a user types: one character at a time. */
fun EditText.type(text: String) = text.forEach { append(it.toString()) }

/** The data bindings of the rows the list shows that are of type T. */
inline fun <reified T : ViewDataBinding> RecyclerView.rowBindings(): List<T> =
    (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) as? T }

/** Scrolls a list from top to bottom and collects the texts its rows show (none for no list). */
fun rowTexts(list: RecyclerView?): List<String> {
    val seen = linkedSetOf<String>()
    for (position in 0 until (list?.adapter?.itemCount ?: 0)) {
        list!!.scrollToPosition(position)
        idle(60)
        seen.addAll(texts(list))
    }
    return seen.toList()
}

/** Like rowTexts, but goes on through the rows the list loads while it scrolls (a paged list): to its end as it grows. */
fun rowTextsWhileLoading(list: RecyclerView): List<String> {
    val seen = linkedSetOf<String>()
    var position = 0
    while (position < (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position++)
        idle(60)
        seen.addAll(texts(list))
    }
    return seen.toList()
}

/** The row (item view) of a list that shows this text, scrolling to it. */
fun row(list: RecyclerView, text: String): View {
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        idle(60)
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
        if (row != null && texts(row).contains(text)) return row
    }
    throw AssertionError("no row shows $text")
}

/** The innermost view in the rows of a list that shows exactly this text, scrolling to it first. */
fun rowWithText(list: RecyclerView, text: String): View? {
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        idle(60)
        viewWithText(list, text)?.let { return it }
    }
    return null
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

/** Pulls the layout down with a finger from its top and lets go, as a user does to reload. */
fun pullDown(layout: SwipeRefreshLayout) {
    val start = SystemClock.uptimeMillis()
    val x = layout.width / 2f
    fun touch(action: Int, step: Int) =
        MotionEvent.obtain(start, start + step * 20L, action, x, 10f + step * 60f, 0).also { layout.dispatchTouchEvent(it); it.recycle() }
    touch(MotionEvent.ACTION_DOWN, 0)
    (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, 10)
    // Nothing draws under Robolectric, so the spinner's move-in animation never reports its end,
    // which is when the layout calls its refresh listener: report it as a drawn frame would
    val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(layout) as View
    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
}

/** Makes the seed account's user one whose number is not verified yet; returns the user to change further. */
fun unverifiedNumber(server: Server): JsonObject {
    val user = server.account("demo@example.com").getAsJsonObject("user")
    user.addProperty("status", "email_verified")
    user.add("number", null)
    return user
}

/** Play (stand-in) sells just the yearly and the monthly subscription. */
/** Waits for the Play product list to load and returns the bindings of its rows, scrolling the list through them. */
fun playListRows(billing: InAppBillingActivity): List<SubscribePlanBinding> {
    until(stepMillis = 100, step = ::idleDue) { billing.viewModel.products.value != null }
    val list = (billing.binding as InAppBillingBinding2).recyclerView
    idle(300)
    return (0 until list.adapter!!.itemCount).mapNotNull { position ->
        list.scrollToPosition(position)
        idle(60)
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SubscribePlanBinding }
    }
}

fun playSellsSubscriptions() {
    PlayStore.reset()
    PlayStore.addProduct(ProductPlan.YEAR_FREE.sku, "subs", "₩99,000", "Annual")
    PlayStore.addProduct(ProductPlan.MONTH_FREE.sku, "subs", "₩9,900", "Monthly")
}

/** Signs an account of the backend stand-in in before the app shows anything (results taken on this thread). */
fun signIn(email: String = "demo@example.com", password: String = "demo1234") {
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    GlobalContext.get().get<CallSessionRepository>().loadAccount(email, password).blockingFirst()
    RxAndroidPlugins.reset()
}
