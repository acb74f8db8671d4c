/*
 * Holds the billing state that both plan screens share: the plan and product lists, the current
 * and next subscriptions, and a pending purchase. initPlanInfo merges five repository streams
 * through PlanInfoCombiner. Button labels and selectability come from comparing a plan's cycle and
 * planId with the current and next subscriptions. Each purchase call goes to UserRepository,
 * delivers its result on the main thread and is disposed with this view model.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model3.LiveDataFactory
import app.data.CallbackConsumer as PlanChangeConsumer
import app.data.UserRepository
import app.model2.BillingCycle
import app.rx.addTo as disposedBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model4.Plan as PlanDetail
import app.model4.ProductItem
import app.model4.MyPlan as SubscribedPlan
import app.textutil.formatDateTime

class PlanManageViewModel(val repositoryPayment: UserRepository) :
    BaseViewModel() {

    var plans: List<PlanDetail>? = null
    var products: List<ProductItem>? = null
    @JvmField var currentSubscription: SubscribedPlan? = null
    var nextSubscription: SubscribedPlan? = null

    @JvmField var selectedPlan: PlanDetail? = null
    /**
     * pendingPlan, promotionCode and pendingProduct are set before a purchase flow leaves the
     * screen. The activities read them again after a result with request code 105.
     */
    var pendingPlan: PlanDetail? = null
    var promotionCode: String? = null
    var pendingProduct: ProductItem? = null

    /**
     * Starts false, so observers see "not loading" until something changes it.
     */
    @JvmField val isLoading = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val plansLiveData: MutableLiveData<List<PlanDetail>> = MutableLiveData()
    @JvmField val availablePlans: MutableLiveData<List<PlanDetail>> = MutableLiveData()
    @JvmField val productsLiveData = MutableLiveData<List<ProductItem>>()
    /**
     * Not a copy: productItems and productsLiveData are the same LiveData instance.
     */
    @JvmField val productItems = productsLiveData
    @JvmField val titleText: MutableLiveData<String> = LiveDataFactory.create("")
    @JvmField val detailText: MutableLiveData<String> = LiveDataFactory.create("")
    @JvmField val isPromotionVisible = MutableLiveData<Boolean>().apply { value = true }
    @JvmField val promotionText = MutableLiveData<String>().apply {
        value = MyApplication.getString(R.string.ManagePlan_PromotionPage10)
    }

    /**
     * Returns without subscribing, so the caller's subscription starts the work. PlanInfoCombiner
     * gets this view model along with the latest five values.
     */
    fun initPlanInfo(): Observable<Int> {
        // combineLatest emits only after all five sources have emitted at least once. After that,
        // any new emission from one source recombines it with the latest values of the others.
        return Observable.combineLatest(
            repositoryPayment.getProducts(),
            repositoryPayment.getPlans(),
            repositoryPayment.getSubscribedPlan(),
            repositoryPayment.getNextSubscription(),
            repositoryPayment.getPromotion(),
            PlanInfoCombiner(this)
        )
    }

    /**
     * The callback runs on the main thread once for each emission from the repository's purchase
     * stream.
     */
    fun purchaseProduct(productItem: ProductItem, callback: () -> Unit) {
        repositoryPayment.purchaseProduct(productItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callback() }
            .disposedBy(this)
    }

    /**
     * Cases are checked in order. Example: current and next both (A, monthly): target (A, monthly)
     * gets Common2. If next is instead (B, yearly), target (A, monthly) gets CancelSubscription6,
     * target (B, yearly) gets Subscription20 with the next payment date, and any other target gets
     * planUpdate6.
     */
    fun getPlanButtonText(target: PlanDetail): String {
        return when {
            target.matchesSubscription(currentSubscription) && currentSubscription isSameCycle nextSubscription -> MyApplication.getString(
                R.string.ManagePlan_Common2
            )
            target.isCancelling -> MyApplication.getString(R.string.ManagePlan_CancelSubscription6)
            target.matchesSubscription(nextSubscription) -> {
                MyApplication.globalApplication.getString(
                    R.string.ManagePlan_Subscription20_AOS,
                    nextSubscription?.nextPaymentAt?.formatDateTime()
                )
            }
            nextSubscription != null -> MyApplication.getString(R.string.planUpdate6)
            else -> target.name + " " + MyApplication.globalApplication.getString(R.string.use)
        }
    }

    /**
     * With an end date, the result is "[" plus the formatted Subscription15 string plus "]".
     */
    fun getEndDateText(): String {
        // No subscription, no end date: nothing to show rather than "[Until null]"
        if (currentSubscription?.endAt == null) return ""
        return buildString {
            append("[")
            append(
                MyApplication.globalApplication.getString(
                    R.string.ManagePlan_Subscription15,
                    currentSubscription?.endAt?.formatDateTime()
                )
            )
            append("]")
        }
    }

    /**
     * Both cycle and planId must be equal. With a null subscription, the target matches only if
     * its own cycle and planId are null.
     */
    private fun PlanDetail.matchesSubscription(s: SubscribedPlan?): Boolean {
        return cycle == s?.cycle && planId == s?.planId
    }

    /**
     * Compares planId as well as cycle. Two null subscriptions count as equal.
     */
    private infix fun SubscribedPlan?.isSameCycle(s: SubscribedPlan?): Boolean {
        return this?.cycle == s?.cycle && this?.planId == s?.planId
    }

    /**
     * True for the current subscription's plan when the next subscription differs, including when
     * there is no next subscription.
     */
    val PlanDetail.isCancelling: Boolean
        get() = matchesSubscription(currentSubscription) && !(currentSubscription isSameCycle nextSubscription)

    fun changePlan(plan: PlanDetail, promotionCode: String?, callback: (SubscribedPlan) -> Unit) {
        // A plan with no cycle is sent as BillingCycle.none.
        repositoryPayment.changePlan(plan.planId, plan.cycle ?: BillingCycle.none, promotionCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlanChangeConsumer(this, callback))
            .disposedBy(this)
    }

    fun setPendingPlan(plan: PlanDetail, promotionCode: String?) {
        pendingPlan = plan
        this.promotionCode = promotionCode
        // Clearing the product makes the code-105 handler continue this plan and not a previously
        // pending product.
        pendingProduct = null
    }

    /**
     * Example: current (A, monthly) and next (B, yearly). Target (A, monthly) is selectable,
     * target (B, yearly) is not, and any other plan is selectable.
     */
    fun isPlanSelectable(target: PlanDetail): Boolean {
        return when {
            target.matchesSubscription(currentSubscription) -> !(currentSubscription isSameCycle nextSubscription)
            target.isCancelling -> true
            else -> !target.matchesSubscription(nextSubscription)
        }
    }

    fun loadPurchaseStatus(callback: (Boolean) -> Unit) {
        // A null body or a null valid field maps to false.
        repositoryPayment.getCreditCard().map { it.body()?.valid == true }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { callback(it) }.disposedBy(this)
    }
}
