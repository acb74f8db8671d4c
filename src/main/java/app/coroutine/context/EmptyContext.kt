/*
 * Context with no elements: every lookup gives null, fold returns the initial value unchanged, and
 * adding a context returns that context.
 */
package app.coroutine.context

import app.coroutine.context.CoroutineContext.ContextKey
import app.coroutine.context.CoroutineContext.Element
import java.io.Serializable

public object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Deserializing returns the single object, so identity checks against EmptyContext still hold
     * afterward.
     */
    private fun readResolve(): Any = EmptyContext

    public override fun <E : Element> get(key: ContextKey<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: ContextKey<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
