/*
 * No-argument callback that finishes the promotion activity when invoked.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity

internal class ClosePromotionAction(val activity: PlanPromotionActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
