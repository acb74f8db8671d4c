/*
 * Shows the Contacts69 string as a plain, unlogged toast, looked up through the application.
 */
package app.contacts

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.textutil.AppTextUtils

object ShowContactsToast : () -> Unit {
    override fun invoke() {
        AppTextUtils.showToast(MyApplication.getString(R.string.Contacts69))
    }
}
