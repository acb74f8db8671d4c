package app.call

import app.model3.CallingPartViewData

/**
 * The row type of a call-screen item: its sender's ordinal (ME, YOU, RECORDING, CALL_START), the
 * order CallActivity adds the row layouts in.
 */
object ViewTypeSelector : (CallingPartViewData, Int, Boolean) -> Int {
    override fun invoke(item: CallingPartViewData, position: Int, isLast: Boolean) = item.viewType.ordinal
}
