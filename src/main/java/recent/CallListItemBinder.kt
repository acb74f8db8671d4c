/*
 * Binds one call row to the shared view model and marks it selected when its id is in the selected
 * set.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.databinding.CallListItemBinding
import app.model3.CallViewData

internal class CallListItemBinder(private val fragment: RecentFragment) : (CallListItemBinding, CallViewData) -> Unit {
	override fun invoke(binding: CallListItemBinding, listCallBinding: CallViewData) {
		binding.setCallListViewModel(fragment.tab1ViewModel)
		binding.setCallInfo(listCallBinding)
		binding.setSelected(fragment.tab1ViewModel.selectedItems.value!!.contains(listCallBinding.rawData.id))
		binding.tagGroup.setTags(listCallBinding.rawData.someTags.map { tag -> "#$tag" })
		// Reset after binding so later diffs stop treating this row as changed.
		listCallBinding.rawData.updateForceUI = false
	}
}
