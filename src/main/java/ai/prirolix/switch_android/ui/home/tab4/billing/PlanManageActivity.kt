/*
 * Runs the plan-management screen. onBind builds a two-page pager that cannot be swiped, ties the
 * loading flag to CallbackDispatcher and starts the view model's combined plan info. Choosing a
 * plan opens either the first-purchase dialog or the upgrade dialog, depending on the current
 * subscription. Both dialogs pass a handler to loadPurchaseStatus. After a result with request
 * code 105, the screen waits one second and then resumes the purchase the view model holds as
 * pending, checking the plan before the product.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ui.adapter.PageAdapter
import ai.prirolix.switch_android.R
import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.model3.CallbackDispatcher
import app.databinding.PlanManageTabBinding
import app.model2.SubscriptionTier
import app.rx.addTo as disposedBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.callactions.CallDetailConsumer as InterruptConsumer
import app.model4.Plan as PlanDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.billing.dialog.PaymentInfoDialog
import app.billing.dialog.PaymentInfoUpgradeDialog
import app.billing.dialog.PlanDetailDialog
import app.billing.dialog.PlanManageBinder
import app.billing.dialog.PlanManageResultHandler
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageResultHandler as PlanPurchaseStatusHandler
import app.billing.dialog.PlanSectionBinder
import ui.DialogHolder
import app.textutil.attachTabLayout

class PlanManageActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_plan_manage) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Koin resolves this lazily and scopes it to this activity's ViewModelStore, so
     * PlanPromotionActivity gets its own instance of the same class.
     */
    val viewModel by viewModel<PlanManageViewModel>()
    val TAB_LIST = listOf(
        0,1
    )

    override fun onBind(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout's generated binding is not
        // PlanManageTabBinding.
        val b = binding as PlanManageTabBinding
        b.activity = this
        viewModel.bindLifecycle(this)

        val viewPager = b.viewPager
        val tabLayout = b.tabLayout
        viewPager.attachTabLayout(tabLayout, null)
        // Users cannot swipe between pages, so the page can only change through code or the
        // attached tab layout.
        viewPager.isUserInputEnabled = false

        val pageAdapter = PageAdapter<Int>()
        pageAdapter.setViewTypeSelector(PlanPageTypeSelector)
        pageAdapter.addPage(PageAdapter.Page(R.layout.page_plan1, PlanManageBinder(this)))
        pageAdapter.addPage(PageAdapter.Page(R.layout.page_plan2, PlanSectionBinder(this)))
        viewPager.adapter = pageAdapter

        // Two items for the two pages registered above; PlanPageTypeSelector decides which page
        // each item gets.
        pageAdapter.setItems(TAB_LIST)
        viewModel.isLoading.observe(this,
            CallbackDispatcher(b, this)
        )

        // subscribe() is called without a consumer, so the combined value is dropped. Only the
        // subscription itself matters, and disposedBy ties it to this activity.
        viewModel.initPlanInfo().subscribe().disposedBy(this)
    }

    fun showPlanDetail(plan: PlanDetail) {
        PlanDetailDialog().run {
            // postValue sets the value on the main thread later, so the dialog may be shown before
            // title and message arrive.
            title.postValue(plan.name)
            message.postValue(plan.detail)
            show(supportFragmentManager)
        }
    }

    fun onPlanSelected(plan: PlanDetail) {
        val currentSubscription = viewModel.currentSubscription
        // No subscription or the free tier gets the first-purchase dialog. Every other current tier
        // goes through the upgrade dialog.
        if (currentSubscription == null || currentSubscription.planId == SubscriptionTier.free) {
            PaymentInfoDialog().run {
                setPlan(plan)
                onPlanSelected = {
                    viewModel.loadPurchaseStatus(PlanPurchaseStatusHandler(this@PlanManageActivity, plan, it))
                }
                show(supportFragmentManager)
            }
        } else {
            PaymentInfoUpgradeDialog().run {
                setUpgradeInfo(currentSubscription, plan)
                onUpgradeConfirmed = {
                    viewModel.loadPurchaseStatus(PlanManageCancelHandler(this@PlanManageActivity, plan))
                }
                show(supportFragmentManager)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // isShowing != true is true both when no dialog is held and when the held one is not
            // showing.
            if (DialogHolder.dialog?.isShowing != true) {
                DialogHolder.dialog?.let {
                    Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                }
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(InterruptConsumer(this, true))
            }
            // continue the pending purchase one second later
            Observable.just(1).delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // If both are set, the pending plan wins; setPendingPlan clears pendingProduct, so
                // normally only one of them is set.
                if (viewModel.pendingPlan != null) {
                    val plan = viewModel.pendingPlan!!
                    purchasePlan(plan, viewModel.promotionCode)
                } else if (viewModel.pendingProduct != null) {
                    viewModel.purchaseProduct(viewModel.pendingProduct!!, ReceiptDoneAction(this))
                }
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
        // The purchase itself runs in the view model; PlanManageResultHandler receives the
        // resulting SubscribedPlan on the main thread.
        viewModel.changePlan(plan, promotionCode, PlanManageResultHandler(this, plan))
    }
}
