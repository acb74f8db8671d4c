/*
 * Context element found through its companion Key; it maps one continuation to another and
 * receives continuations passed back for release.
 */
package app.coroutine.context

import app.coroutine.context.CoroutineContext.ContextKey
import app.coroutine.context.CoroutineContext.Element
import kotlin.coroutines.Continuation

interface ContinuationInterceptor : Element {
    companion object Key : ContextKey<ContinuationInterceptor>
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
