/*
 * Binds a call list row. It attaches the activity's current view model and the item, then shows
 * each of the item's someTags with a leading "#".
 */
package app.timeline.adapter

import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity
import app.databinding.CallListItemBinding
import app.model3.CallViewData

class TagsBinder(private val activity: TimelineActivity) : (CallListItemBinding, CallViewData) -> Unit {

    override fun invoke(itemBinding: CallListItemBinding, item: CallViewData) {
        itemBinding.setCallListViewModel(activity.viewModel)
        itemBinding.setCallInfo(item)
        itemBinding.tagGroup.setTags(item.rawData.someTags.map { "#$it" })
    }
}
