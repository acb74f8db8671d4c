package app.contact.ui

import app.model3.PhoneNumber

/**
 * Writes the position into the item and picks the row type: the last row (the add-number row) is
 * type 1, the others 0.
 */
object PositionSetter : (PhoneNumber, Int, Boolean) -> Int {
    override fun invoke(item: PhoneNumber, position: Int, flag: Boolean): Int {
        item.position = position
        return if (flag) 1 else 0
    }
}
