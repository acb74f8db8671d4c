/*
 * Binds a date row by parsing the call's raw creation timestamp and passing the result to the
 * binding.
 */
package recent

import app.databinding.DateFieldBinding
import app.model3.CallViewData
import app.textutil.AppTextUtils.parseDate

internal object CallDateItemBinder : (DateFieldBinding, CallViewData) -> Unit {
	override fun invoke(binding: DateFieldBinding, listCallDateBinding: CallViewData) {
		binding.setDate(listCallDateBinding.rawData.createdAt.parseDate())
	}
}
