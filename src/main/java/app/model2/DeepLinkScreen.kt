package app.model2

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.MainActivity
import android.net.Uri
import app.model4.Alarm
import com.redbible.baseview.BaseDataBindingActivity

/**
 * Screens a link can open. The link's host names the screen, e.g. "switch://contacts"; a call
 * link carries the call id, "switch://call?id=...".
 */
enum class DeepLinkScreen(val path: String) {
    Home("home"),
    Contacts("contacts"),
    Keypad("keypad"),
    Plan("plan"),
    MyInfo("myinfo"),
    Call("call");

    companion object {
        const val SCHEME = "switch"

        // The Java callers reach the companion through this static field
        @JvmField val companion: Companion = this

        fun screenFromUri(uri: Uri): DeepLinkScreen? = values().firstOrNull { it.path == uri.host }

        /**
         * A notice's link: its web address when it has one, else its screen. Null when it has
         * neither.
         */
        fun toUri(alarm: Alarm): Uri? = when {
            alarm.url.isNotEmpty() -> Uri.parse(alarm.url)
            alarm.screen.isNullOrEmpty() -> null
            else -> Uri.Builder().scheme(SCHEME).authority(alarm.screen)
                .apply { alarm.callId?.let { appendQueryParameter("id", it) } }.build()
        }

        /**
         * Tab screens open the main screen on that tab, a call link its detail screen, and a web
         * address the web view. Other links open nothing.
         */
        fun navigate(activity: BaseDataBindingActivity<*>, uri: Uri) {
            val navigator = ActivityNavigator(activity, null)
            when (screenFromUri(uri)) {
                Home, Contacts, Keypad, Plan, MyInfo ->
                    navigator.MyIntent(MainActivity::class.java, clearTask = true).apply { intent.data = uri }.start()
                Call -> uri.getQueryParameter("id")?.let { navigator.toCallDetail(it, false).start() }
                null -> if (uri.scheme == "http" || uri.scheme == "https") navigator.toWebView(uri.toString()).start()
            }
        }
    }
}
