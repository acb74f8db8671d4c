/*
 * Returns 0 when num is 0, otherwise 1 if inUse and 2 if not; the PurchaseItem is ignored.
 */
package app.billing.dialog

import app.model3.PurchaseItem

object SpinnerSelectionMapper : Function3<PurchaseItem, Int, Boolean, Int> {
    override fun invoke(_p1: PurchaseItem, num: Int, inUse: Boolean): Int {
        if (num == 0) {
            return 0
        } else {
            return if (inUse) 1 else 2
        }
    }
}
