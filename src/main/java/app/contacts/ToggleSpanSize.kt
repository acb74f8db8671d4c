/*
 * Returns 1 when the flag is true, else 0; the group and position are ignored.
 */
package app.contacts

import app.model3.ContactGroup

object ToggleSpanSize : (ContactGroup, Int, Boolean) -> Int {
    override fun invoke(p1: ContactGroup, p2: Int, p3: Boolean): Int {
        return if (p3) 1 else 0
    }
}
