/*
 * Builds Handlers for a looper and keeps one shared dispatcher on the main looper. That dispatcher
 * is null if creating it throws.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {

    @Volatile
    private var choreographer: Choreographer? = null

    private val mainDispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    /**
     * With async true, the returned handler posts asynchronous messages: through createAsync on
     * API 28 and above, otherwise through the constructor taking a looper, callback and flag.
     * Without that constructor it falls back to a plain Handler.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // API 28+ offers Handler.createAsync; older versions use the (Looper, Callback, boolean) constructor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }.newInstance(looper, null, true)
        } else {
            Handler(looper)
        }
    }
}
