/*
 * Sorts comparables in reverse natural order, and its reversed form is the ascending comparator.
 */
package app.sorting

import java.util.Comparator

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
