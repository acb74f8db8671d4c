/*
 * Binds a search history row by passing the search activity's view model and the raw query string
 * to the binding; unlike DetailBinder, it sets no activity.
 */
package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import app.databinding.RecentSearchViewModelBinding
import kotlin.jvm.internal.Lambda

class SearchHistoryBinder(private val activity: RecentSearchActivity) : Lambda<Unit>(2),
    (RecentSearchViewModelBinding, String) -> Unit {
    override fun invoke(binding: RecentSearchViewModelBinding, p2: String) {
		val rawText = p2
		binding.setViewModel(activity.viewModel)
        binding.setQuery(rawText)
    }
}
