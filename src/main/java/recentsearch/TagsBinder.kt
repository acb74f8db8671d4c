/*
 * Binds a call list row by setting the search view model and the call info, and shows the call's
 * tags with each one prefixed by #.
 */
package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import app.databinding.CallListItemBinding
import kotlin.jvm.internal.Lambda
import app.model3.SearchViewData

class TagsBinder(private val activity: RecentSearchActivity) : Lambda<Unit>(2),
    (CallListItemBinding, SearchViewData) -> Unit {
    override fun invoke(binding: CallListItemBinding, p2: SearchViewData) {
		val item = p2
		binding.setCallListViewModel(activity.viewModel)
        binding.setCallInfo(item.rawData?.call)
        // If the call or its tag list is null, setTags receives null; for example, the tags work
        // and home become #work and #home.
        binding.tagGroup.setTags(item.rawData?.call?.rawData?.someTags?.map { "#$it" })
    }
}
