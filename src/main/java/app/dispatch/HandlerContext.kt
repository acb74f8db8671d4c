/*
 * Runs coroutines on an Android Handler's thread. Dispatch posts each block to the handler, and a
 * delay posts a resume runnable with postDelayed that is removed again if the continuation is
 * cancelled. A non-immediate context builds a paired immediate context on the same handler, which
 * skips posting when the caller is already on that handler's looper. Equality and hash go by
 * handler identity, so the two variants compare equal.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class HandlerContext(
    val handler: Handler,
    val name: String?,
    val isImmediate: Boolean
) : HandlerDispatcher() {

    private val immediateDispatcher: HandlerContext = if (isImmediate) {
        this
    } else {
        // The paired context keeps the same handler and name and points to itself, so no further
        // pairs are made.
        HandlerContext(handler, name, true)
    }

    override val immediate: MainCoroutineDispatcher
        get() = immediateDispatcher

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = ResumeRunnable(continuation, this@HandlerContext)
        // Very large delays are capped at this bound before posting.
        handler.postDelayed(block, timeMillis.coerceAtMost(0x3FFFFFFFFFFFFFFFL))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // A non-immediate context always posts. An immediate one returns false on the handler's
        // own looper, for example on the main thread with the main handler, and the coroutine then
        // runs in place.
        return !isImmediate || Looper.myLooper() != handler.looper
    }

    override fun toString(): String = toStringInternalImpl()
        ?: (name ?: handler.toString()).let {
            if (isImmediate) "$it.immediate" else it
        }

    override fun equals(other: Any?): Boolean {
        return other is HandlerContext && other.handler === handler
    }

    override fun hashCode(): Int {
        return System.identityHashCode(handler)
    }

    private class ResumeRunnable(
        private val continuation: CancellableContinuation<Unit>,
        private val dispatcher: HandlerContext
    ) : Runnable {
        override fun run() {
            // The runnable already runs on the handler's thread, so the continuation resumes
            // without a second dispatch.
            with(continuation) { dispatcher.resumeUndispatched(Unit) }
        }
    }
}
