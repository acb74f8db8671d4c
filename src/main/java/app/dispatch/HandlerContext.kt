package app.dispatch

import android.os.Handler
import android.os.Looper
import h9.f_2
import h9.z0_2

class HandlerContext(
    val handler: Handler,
    val name: String?,
    val isImmediate: Boolean
) : HandlerDispatcher() {

    /**
     * Only the non-immediate instance builds a sibling, so construction stops one level deep.
     */
    private val immediateDispatcher: HandlerContext = if (isImmediate) {
        this
    } else {
        HandlerContext(handler, name, true)
    }

    override fun Z(): z0_2 = immediateDispatcher

    override fun Q(timeMillis: Long, continuation: f_2<Unit>) {
        val block = ResumeRunnable(continuation, this@HandlerContext)
        // Delays above the cap are clamped to it; smaller values pass through unchanged.
        handler.postDelayed(block, timeMillis.coerceAtMost(0x3FFFFFFFFFFFFFFFL))
        // The block registered here removes the posted runnable from the handler.
        continuation.t { handler.removeCallbacks(block) }
    }

    override fun X(context: p8.f_2, block: Runnable) {
        handler.post(block)
    }

    override fun Y(context: p8.f_2): Boolean {
        // False only when immediate and already on the handler's looper, e.g. immediate on main
        // thread.
        return !isImmediate || Looper.myLooper() != handler.looper
    }

    override fun toString(): String = a0()
        ?: (name ?: handler.toString()).let {
            if (isImmediate) "$it.immediate" else it
        }

    /**
     * Name and isImmediate are ignored, so plain and immediate variants compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HandlerContext && other.handler === handler
    }

    /**
     * Identity hash matches the identity comparison in equals.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(handler)
    }

    private class ResumeRunnable(
        private val continuation: f_2<Unit>,
        private val dispatcher: HandlerContext
    ) : Runnable {
        override fun run() {
            continuation.d(dispatcher, Unit)
        }
    }
}
