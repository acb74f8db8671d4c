/*
 * Binds a date field from the call's createdAt, parsed with parseDate; if any link in the chain is
 * null, setDate receives null and no parsing happens.
 */
package recentsearch

import app.databinding.DateFieldBinding
import kotlin.jvm.internal.Lambda
import app.model3.SearchViewData
import app.textutil.AppTextUtils.parseDate

object CreatedAtBinder : Lambda<Unit>(2), (DateFieldBinding, SearchViewData) -> Unit {
    override fun invoke(binding: DateFieldBinding, p2: SearchViewData) {
		val item = p2
		val createdAt = item.rawData?.call?.rawData?.createdAt
        binding.setDate(createdAt?.parseDate())
    }
}
