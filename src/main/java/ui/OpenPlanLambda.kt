package ui

import ai.prirolix.switch_android.ActivityNavigator
import app.base.BaseFragment
import app.databinding.BaseDataBindingActivity

class OpenPlanLambda(private val activity: BaseDataBindingActivity<*>?,
                     private val fragment: BaseFragment<*>?) : () -> Unit {
    override fun invoke() {
        // Uses fragment.context, so a detached fragment yields null instead of throwing.
        val c = activity ?: fragment?.context
        ActivityNavigator(c).toPlanPromotion().start()
    }
}
