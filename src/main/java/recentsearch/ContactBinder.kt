/*
 * Binds a contact row by giving the binding the search activity and the item's contact, which is
 * null when rawData or its contact is missing.
 */
package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import app.databinding.RecentSearchBinding3
import kotlin.jvm.internal.Lambda
import app.model3.SearchViewData

class ContactBinder(private val activity: RecentSearchActivity) : Lambda<Unit>(2),
    (RecentSearchBinding3, SearchViewData) -> Unit {
    override fun invoke(binding: RecentSearchBinding3, p2: SearchViewData) {
		val item = p2
		binding.setActivity(activity)
        binding.setItem(item.rawData?.contact)
    }
}
