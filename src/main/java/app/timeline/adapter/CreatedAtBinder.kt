/*
 * Binder that fills the date field by parsing the item's raw createdAt string with parseDate.
 */
package app.timeline.adapter

import app.databinding.DateFieldBinding
import app.model3.CallViewData
import app.textutil.AppTextUtils.parseDate

object CreatedAtBinder : (DateFieldBinding, CallViewData) -> Unit {

    override fun invoke(itemBinding: DateFieldBinding, item: CallViewData) {
        itemBinding.setDate(item.rawData.createdAt.parseDate())
    }
}
