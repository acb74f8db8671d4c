/*
 * Reports the result of a trash restore. On success it shows the selectedRestore toast and reloads
 * the trash list. On failure it shows the selectToRestore message as a logged toast.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity
import app.textutil.AppTextUtils

class RestoreTrashCallback(private val activity: TrashActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            AppTextUtils.showToast(activity.getString(R.string.selectedRestore))
            activity.viewModel.loadTrashList(null, false)
        } else {
            AppTextUtils.showToastLogged(activity.getString(R.string.selectToRestore))
        }
    }
}
