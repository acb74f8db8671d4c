/*
 * Orders groups by ascending ordinal. Any element that is not a ContactGroup throws
 * ClassCastException during the cast.
 */
package app.contacts

import app.model3.ContactGroup
import java.util.Comparator

class GroupOrdinalComparator<T> : Comparator<T>{
    override fun compare(group1: T, group2: T): Int {
        val i1 = (group1 as ContactGroup).ordinal
        val i2 = (group2 as ContactGroup).ordinal
        return i1.compareTo(i2)
    }
}
