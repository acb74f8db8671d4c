/*
 * Returns the item's view type ordinal; position and flag are ignored.
 */
package app.contacts

import app.model3.ContactViewData

object ViewTypeIndex : (ContactViewData, Int, Boolean) -> Int {
    override fun invoke(p1: ContactViewData, p2: Int, p3: Boolean): Int {
        return p1.viewType.ordinal
    }
}
