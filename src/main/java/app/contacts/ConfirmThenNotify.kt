/*
 * Runs the wrapped action and then shows the logged Contacts30 toast; if the action throws, no
 * toast appears.
 */
package app.contacts

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.textutil.AppTextUtils

class ConfirmThenNotify(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
        AppTextUtils.showToastLogged(MyApplication.getString(R.string.Contacts30))
    }
}
