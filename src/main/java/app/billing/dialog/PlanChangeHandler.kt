/*
 * Decides how a plan change starts. When the flag is true, it shows PlanUpdateDialog with labels
 * for the old and new plan keys, and its confirm action launches billing. When the flag is false,
 * it launches the billing flow at once with the same product and keys.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import app.model3.PurchaseItem

internal class PlanChangeHandler(val activity: InAppBillingActivity, val product: PurchaseItem): (Boolean, String,
        String) -> Unit {
    override fun invoke(canApplyImmediately: Boolean, fPlan: String, tPlan: String) {

        if (canApplyImmediately) {
            PlanUpdateDialog()
                .apply {
                     fromLabel.postValue(getPeriodLabel(fPlan))
                     toLabel.postValue(getPeriodLabel(tPlan))
                    onConfirm = ChangePlanConfirmAction(this@PlanChangeHandler.activity, product,fPlan,tPlan)

                }
                .show(activity.getSupportFragmentManager())
        } else {
            activity.viewModel.launchBillingFlow(product, activity, fPlan, tPlan)
        }

    }
}
