/*
 * Shows the plan promotion screen, backed by its own PlanManageViewModel. It binds the view model,
 * swaps the image for locales outside KR and reloads the combined plan info on every resume. A
 * result with code 101 closes the screen. A result with code 105 resumes the pending plan purchase
 * one second later through changePlan and PromotionResultHandler.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ai.prirolix.switch_android.R
import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.PlanPromotionBinding
import app.rx.addTo as disposedBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.callactions.CallDetailConsumer as InterruptConsumer
import app.model4.Plan as PlanDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.billing.dialog.PromotionResultHandler
import app.callbacks.CallbackDispatcher as PromotionInfoConsumer
import ui.DialogHolder

class PlanPromotionActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_plan_promotion) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel by viewModel<PlanManageViewModel>()

    override fun onBind(binding: ViewDataBinding) {
        val b = binding as PlanPromotionBinding
        b.activity = this
        b.viewModel = viewModel

        // Any country other than "KR", including an empty one, gets the English image; KR keeps
        // the layout's image.
        if (Locale.getDefault().country != "KR") {
            b.imageView.setImageResource(R.drawable.img_plan_promotion_en)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume. Each run adds a subscription, and disposedBy ties each one
        // to this activity.
        viewModel.initPlanInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(PromotionInfoConsumer(this)).disposedBy(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish()
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // Only a pending plan is continued here; a pending product is ignored, unlike in
            // PlanManageActivity.
            val plan = viewModel.pendingPlan ?: return
            if (DialogHolder.dialog?.isShowing != true) {
                DialogHolder.dialog?.let {
                    Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                }
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(InterruptConsumer(this, true))
            }
            // continue the pending purchase one second later
            Observable.just(1).delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The plan is captured when the result arrives, but promotionCode is read when the
                // one-second timer fires.
                purchasePlan(plan, viewModel.promotionCode)
            }
        }
    }

    fun purchasePlan(plan: PlanDetail, promotionCode: String?) {
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.let {
                Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            }
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(InterruptConsumer(this, true))
        }
        viewModel.changePlan(plan, promotionCode, PromotionResultHandler(this, plan))
    }
}
