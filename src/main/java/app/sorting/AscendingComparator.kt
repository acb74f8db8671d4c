/*
 * Sorts comparables in their natural order, and its reversed form is the descending comparator.
 */
package app.sorting

import java.util.Comparator

object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
