/*
 * An error callback that shows the Contacts27 string as a toast and then finishes the search
 * activity.
 */
package app.contacts

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import app.textutil.AppTextUtils.showToast

class SearchErrorFinishAction(private val activity: Tab2SearchFunctionActivity) : () -> Unit {
    override fun invoke() {
        showToast(activity.getString(R.string.Contacts27))
        activity.finish()
    }
}
