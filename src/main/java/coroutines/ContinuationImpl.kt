package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Continuation that keeps its own [CoroutineContext] and hands the continuation intercepted
 * for it back to the [ContinuationInterceptor] once it is released.
 */
abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * The context comes from completion, so it stays null when completion is null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    /**
     * Marked transient, so it is left out when the continuation is serialized.
     */
    @Transient
    private var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val i = intercepted
        // Nothing is handed back when nothing was intercepted or when the interceptor returned
        // this continuation itself.
        if (i != null && i !== this) {
            // Requires an interceptor in the context whenever another continuation is held here.
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(i)
        }
        intercepted = CompletedContinuation
    }
}
