/*
 * Handles the user's current plan for the plan chosen on the promotion screen. It first dismisses
 * any dialog held in DialogHolder, scheduling the dismissal on the main thread. A free-tier result
 * gets a BasicDialog naming the chosen plan. Any other tier gets a PlanChangeDialog filled from
 * the result and the chosen plan. Either dialog finishes the promotion activity when confirmed.
 */
package app.billing.dialog

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import app.callbacks.RxActionConsumer
import app.events.BasicDialog
import app.model2.SubscriptionTier
import app.model4.Plan as PlanDetail
import app.model4.MyPlan as SubscribedPlan
import app.textutil.ActionConsumer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.DialogHolder

class PromotionResultHandler(
    private val activity: PlanPromotionActivity,
    private val plan: PlanDetail
) :
    (SubscribedPlan) -> Unit {
    override fun invoke(data: SubscribedPlan) {
        // Errors from the scheduled dismissal go to the default error consumer instead of being
        // thrown.
        DialogHolder.dialog?.let { dialog ->
            Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        }

        if (data.planId == SubscriptionTier.free) {
            val dialog = BasicDialog.newInstance(false)
            dialog.setTitle(activity.getString(R.string.ManagePlan_FinishPopup1))
            dialog.setMessage(activity.getString(R.string.ManagePlan_FinishPopup3, plan.name))
            dialog.setContent(activity.getString(R.string.ManagePlan_FinishPopup4))
            dialog.setOnConfirm(ClosePromotionAction(activity))
            dialog.show(activity.getSupportFragmentManager())
        } else {
            val dialog = PlanChangeDialog()
            dialog.setPlanChange(data, plan)
            dialog.onPlanConfirmed = ClosePromotionDialogAction(activity)
            dialog.show(activity.getSupportFragmentManager())
        }
    }
}
