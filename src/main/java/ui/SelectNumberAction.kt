package ui

import ai.prirolix.switch_android.ActivityNavigator
import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.ui.number.AreaCodeFragment

/**
 * "Select number" in the last-step dialog of a user without a number or a subscription: the US
 * number picker, then in-app billing for the picked number.
 */
class SelectNumberAction(private val fragmentManager: FragmentManager) : () -> Unit {
    override fun invoke() {
        val picker = AreaCodeFragment.newInstance("US")
        picker.onNumberSelected = NumberPickedLambda(BillingLambda, picker)
        picker.show(fragmentManager)
    }

    private object BillingLambda : (String, Activity?) -> Unit {
        override fun invoke(selectedNumber: String, activity: Activity?) {
            ActivityNavigator(activity).toInAppBilling(selectedNumber).start()
        }
    }
}
