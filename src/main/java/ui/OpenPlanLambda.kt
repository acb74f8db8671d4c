/*
 * Opens the plan promotion screen using the activity if one is given, else the fragment's context,
 * which is null while the fragment is detached.
 */
package ui

import ai.prirolix.switch_android.ActivityNavigator
import com.redbible.baseview.BaseDataBindingFragment as BaseFragment
import com.redbible.baseview.BaseDataBindingActivity
class OpenPlanLambda(private val activity: BaseDataBindingActivity<*>?,
                     private val fragment: BaseFragment<*>?) : () -> Unit {
    override fun invoke() {
        val c = activity ?: fragment?.context
        ActivityNavigator(c).toPlanPromotion().start()
    }
}
