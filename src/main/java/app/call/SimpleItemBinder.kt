/*
 * Stateless singleton function that passes the row's CallingPartViewData to the binding's setData
 * and sets nothing else.
 */
package app.call

import app.databinding.DialogBinding4
import app.model3.CallingPartViewData

/**
 * Binds a recording-state row (list_calling_part_recording).
 */
object SimpleItemBinder : (DialogBinding4, CallingPartViewData) -> Unit {
    override fun invoke(binding: DialogBinding4, item: CallingPartViewData) {
        binding.setData(item)
    }
}
