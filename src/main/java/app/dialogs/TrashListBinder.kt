/*
 * Binds one trash call row: its data, the activity's view model, its selection state and its tags
 * with a hash prefix.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity
import app.databinding.CallListItemBinding
import app.model3.CallViewData

class TrashListBinder(private val activity: TrashActivity) : (CallListItemBinding, CallViewData) -> Unit {

    override fun invoke(binding: CallListItemBinding, listCallBinding: CallViewData) {
        binding.callInfo = listCallBinding
        binding.callListViewModel = activity.viewModel
        // selectedItems must already hold a value, because the !! throws otherwise.
        val selectedCallIds = activity.viewModel.selectedItems.value!!
        binding.selected = selectedCallIds.contains(listCallBinding.rawData.id)
        // Null tags become an empty list; ["work"] shows as ["#work"].
        binding.tagGroup.setTags(
            listCallBinding.rawData.tags.orEmpty().map { "#$it" }
        )
    }
}
