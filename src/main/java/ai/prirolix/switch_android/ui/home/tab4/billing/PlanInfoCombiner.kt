package ai.prirolix.switch_android.ui.home.tab4.billing

import app.model2.BillingCycle
import app.model4.Coupon
import app.model4.MyPlan
import app.model4.Plan
import app.model4.ProductItem
import io.reactivex.functions.Function5
import retrofit2.Response

/**
 * Stores what initPlanInfo loaded (products, plans, current and next subscription, promotion) in
 * the view model and emits the number of plans. Yearly plans go to the sales list
 * (plansLiveData), the others to the normal list (availablePlans).
 */
class PlanInfoCombiner(private val viewModel: PlanManageViewModel) :
    Function5<List<ProductItem>, List<Plan>, Response<MyPlan>, Response<MyPlan>, Response<Coupon>, Int> {

    override fun apply(
        products: List<ProductItem>,
        plans: List<Plan>,
        current: Response<MyPlan>,
        next: Response<MyPlan>,
        promotion: Response<Coupon>,
    ): Int {
        viewModel.products = products
        viewModel.plans = plans
        viewModel.currentSubscription = current.body()
        viewModel.nextSubscription = next.body()
        viewModel.productsLiveData.postValue(products)
        viewModel.availablePlans.postValue(plans.filter { it.cycle != BillingCycle.yearly })
        viewModel.plansLiveData.postValue(plans.filter { it.cycle == BillingCycle.yearly })
        val coupon = promotion.body()
        viewModel.isPromotionVisible.postValue(coupon != null)
        if (coupon != null) {
            viewModel.titleText.postValue(coupon.name)
        }
        return plans.size
    }
}
