/*
 * Binds a search row keyed by a plain query string: it sets the search activity, its view model
 * and the query text on the binding.
 */
package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import app.databinding.RecentSearchBinding
import kotlin.jvm.internal.Lambda

class DetailBinder(private val activity: RecentSearchActivity) : Lambda<Unit>(2),
    (RecentSearchBinding, String) -> Unit {
    override fun invoke(binding: RecentSearchBinding, p2: String) {
		val rawText = p2
		binding.setActivity(activity)
		binding.setViewModel(activity.viewModel)
        binding.setQuery(rawText)
    }
}
