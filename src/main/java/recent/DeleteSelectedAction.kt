/*
 * Callback that ignores its Boolean argument, shows the deleteSelected toast, and then calls
 * changeSelectMode(null, false) on the fragment's tab1ViewModel.
 */
package recent

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import kotlin.jvm.internal.Lambda
import app.textutil.AppTextUtils

class DeleteSelectedAction(fragment: RecentFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    private val fragment: RecentFragment = fragment

    override fun invoke(p1: Boolean) {
        AppTextUtils.showToast(fragment.getString(R.string.deleteSelected))
        fragment.tab1ViewModel.changeSelectMode(null, false)
    }
}
