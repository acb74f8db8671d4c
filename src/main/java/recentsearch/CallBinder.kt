/*
 * Binds a call row by giving the search activity's view model to the binding; the SearchViewData
 * item is never read.
 */
package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import app.databinding.RecentSearchBinding2
import kotlin.jvm.internal.Lambda
import app.model3.SearchViewData

class CallBinder(private val activity: RecentSearchActivity) : Lambda<Unit>(2),
    (RecentSearchBinding2, SearchViewData) -> Unit {
    override fun invoke(binding: RecentSearchBinding2, p2: SearchViewData) {
		binding.setViewModel(activity.viewModel)
    }
}
