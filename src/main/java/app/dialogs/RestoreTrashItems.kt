/*
 * Starts a restore of the trash activity's items and hands the result to a RestoreTrashCallback on
 * the same activity.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity

class RestoreTrashItems(private val activity: TrashActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.restoreTrashItems(RestoreTrashCallback(activity))
    }
}
