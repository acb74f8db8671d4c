/*
 * Completes withdrawal on the client side. It shows the withdrawal23 toast, then opens the login
 * screen through ActivityNavigator.
 */
package app.dialogs

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity
import app.textutil.AppTextUtils

class WithdrawalConfirm(private val activity: DeleteAccountActivity) : () -> Unit {

    override fun invoke() {
        AppTextUtils.showToast(activity.getString(R.string.withdrawal23))
        ActivityNavigator(activity, null).toLogin().start()
    }
}
