/*
 * An error callback for contact deletion that shows the Contacts51 string as a toast and then
 * finishes the search activity.
 */
package app.contacts

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import app.textutil.AppTextUtils.showToast

class DeleteContactErrorAction(private val activity: Tab2SearchFunctionActivity) : () -> Unit {
    override fun invoke() {
        showToast(activity.getString(R.string.Contacts51))
        activity.finish()
    }
}
