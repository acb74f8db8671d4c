package app.call

import app.model3.CallingPartViewData

/**
 * Call-screen rows are the same item when all their values are equal.
 */
object ItemContentsComparator : (CallingPartViewData, CallingPartViewData) -> Boolean {
    override fun invoke(old: CallingPartViewData, new: CallingPartViewData) = old == new
}
