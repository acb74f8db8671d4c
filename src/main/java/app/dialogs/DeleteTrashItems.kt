/*
 * Asks the trash activity's view model to delete its trash items, passing a TrashSelectionObserver
 * built on the same activity.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity

class DeleteTrashItems(private val activity: TrashActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.deleteTrashItems(TrashSelectionObserver(activity))
    }
}
