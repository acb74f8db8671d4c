/*
 * Fills a date field binding with a call item's creation time.
 */
package app.dialogs

import app.databinding.DateFieldBinding
import app.model3.CallViewData
import app.textutil.AppTextUtils

object ListDateBinder : (DateFieldBinding, CallViewData) -> Unit {

    override fun invoke(binding: DateFieldBinding, listCallDateBinding: CallViewData) {
        // with brings AppTextUtils into scope so its parseDate extension applies to createdAt.
        val createTime = with(AppTextUtils) { listCallDateBinding.rawData.createdAt.parseDate() }
        binding.date = createTime
    }
}
