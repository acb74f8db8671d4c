/*
 * Shows the Contacts54 toast, resolved through the activity, and then finishes that activity.
 */
package app.contacts

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import app.textutil.AppTextUtils

class FinishWithToast(private val activity: Tab2SearchFunctionActivity) : () -> Unit {
    override fun invoke() {
        val string = activity.getString(R.string.Contacts54)
        AppTextUtils.showToast(string)
        activity.finish()
    }
}
