package app.contact.ui

import app.model3.PhoneNumber

/**
 * Writes the position into the item and returns the flag unchanged.
 */
object PositionSetter : (PhoneNumber, Int, Boolean) -> Boolean {
    override fun invoke(item: PhoneNumber, position: Int, flag: Boolean): Boolean {
        item.position = position
        return flag
    }
}
