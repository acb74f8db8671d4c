/*
 * Holds a coroutine context as a left-leaning chain in which each node pairs a left context with
 * one element, and the far left end is a plain Element. Lookups walk from the newest element
 * leftward. fold visits elements oldest first. minusKey rebuilds only the nodes above a removed
 * key. For serialization the chain is swapped for a flat array of elements, which is rebuilt by
 * adding each element to EmptyContext.
 */
package app.coroutine.context

import app.coroutine.context.CoroutineContext.ContextKey
import app.coroutine.context.CoroutineContext.Element
import java.io.Serializable

public class CombinedContext internal constructor(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    // 왼쪽에 있는 컨텍스트 요소의 총 크기
    private fun size(): Int {
        var cur = this
        // Starts at 2 to count this node's element and the non-combined left end; for a chain ((A,
        // B), C) it counts 2, steps into (A, B) to make 3, then stops at A.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        // fold visits elements oldest first, so the array keeps the chain's order and readResolve
        // adds them back in that same order.
        fold(Unit) { _, element -> elements[index++] = element }
        check(index == n)
        @Suppress("UNCHECKED_CAST")
        return Serialized(elements as Array<CoroutineContext>)
    }

    class Serialized(private val elements: Array<CoroutineContext>) : Serializable {
        private fun readResolve(): Any = elements.fold<CoroutineContext, CoroutineContext>(EmptyContext) { acc, element -> acc + element }
        private companion object {
            private const val serialVersionUID: Long = 0
        }
    }

    /**
     * Walks leftward in a loop rather than by recursion; the final non-combined left end answers
     * the key itself.
     */
    public override operator fun <E : Element> get(key: ContextKey<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun minusKey(key: ContextKey<*>): CoroutineContext {
        // If this node's own element holds the key, the whole left side is the result with no
        // further search.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps the same instance instead of building
            // a copy.
            newLeft === left -> this
            // Returns the bare element so no node is left with an empty left side.
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    /**
     * Contexts are equal when their sizes match and every element of this one is found under its
     * key in the other, so the order of elements does not matter.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Recursion makes this the sum of all element hashes, so the same elements in a different
     * order hash alike, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
}
