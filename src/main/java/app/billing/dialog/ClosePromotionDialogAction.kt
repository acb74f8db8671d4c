/*
 * Confirm callback for the plan-change dialog that finishes the promotion activity.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity

internal class ClosePromotionDialogAction(val activity: PlanPromotionActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
