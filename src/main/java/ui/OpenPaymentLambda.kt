/*
 * Opens payment from an activity or a fragment, and the activity wins when both are given. Users
 * on the Japan server go to number verification; everyone else goes to the IamPort activity. When
 * both are null, the navigator gets a null context.
 */
package ui

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.common.IamPortActivity
import com.redbible.baseview.BaseDataBindingFragment as BaseFragment
import com.redbible.baseview.BaseDataBindingActivity

class OpenPaymentLambda(private val activity: BaseDataBindingActivity<*>?,
                        private val fragment: BaseFragment<*>?) : () -> Unit {
    override fun invoke() {
        val c = activity ?: fragment?.requireActivity()
        if (PlanDialogs.preferences.isJapanServer) {
            ActivityNavigator(c).toVerifyNumberJp().start()
        } else {
            ActivityNavigator(c).MyIntent(IamPortActivity::class.java).start()
        }
    }
}
