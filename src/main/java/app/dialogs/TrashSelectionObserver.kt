/*
 * Reacts to the trash multi-select flag with a toast and, when the flag is set, a delete request.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity
import app.textutil.AppTextUtils

class TrashSelectionObserver(private val activity: TrashActivity) : (Boolean) -> Unit {

    override fun invoke(multiSelect: Boolean) {
        if (multiSelect) {
            AppTextUtils.showToast(activity.getString(R.string.deleteSelected))
            activity.viewModel.deleteCallList(null, false)
        } else {
            // This branch uses showToastLogged rather than showToast and deletes nothing.
            AppTextUtils.showToastLogged(activity.getString(R.string.selectToDelete))
        }
    }
}
