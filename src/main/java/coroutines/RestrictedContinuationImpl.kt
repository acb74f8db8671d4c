/*
 * Continuation base for restricted suspension that fixes its context to the empty one and rejects
 * a completion running anywhere else.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext

/**
 * Continuation for restricted suspension; it always runs in the empty context.
 */
abstract class RestrictedContinuationImpl(
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {
    init {
        // A null completion skips the check; a non-null one must use exactly
        // EmptyCoroutineContext, compared by identity, or the constructor throws
        // IllegalArgumentException.
        completion?.let {
            require(it.context === EmptyCoroutineContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }

    public override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
