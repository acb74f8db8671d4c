/*
 * Wraps account and billing requests so that each waits for the token gate. flatMap starts the API
 * call only after ensureToken yields its single item, so each subscription sends at most one
 * request. Some calls return Response wrappers and others return bare lists.
 */
package app.data

import app.api.ApiClient
import app.model2.BillingCycle
import app.model2.SubscriptionTier
import io.reactivex.Observable
import app.model4.CreditCard
import app.model4.Coupon
import app.model4.MyPlan as SubscribedPlan
import app.model4.Plan
import app.model4.ProductItem
import retrofit2.Response

class UserRepository(@JvmField val api: ApiClient, @JvmField val repositoryToken: TokenRepository) {

    /**
     * Nothing is sent until the caller subscribes. If tokenState never emits a passing item, the
     * request never starts.
     */
    fun getCreditCard(): Observable<Response<CreditCard>> {
        return repositoryToken.ensureToken().flatMap { api.getCreditCard() }
    }

    fun getSubscribedPlan(): Observable<Response<SubscribedPlan>> {
        return repositoryToken.ensureToken().flatMap { api.getSubscribedPlan() }
    }

    fun changePlan(planId: SubscriptionTier, cycle: BillingCycle, couponCode: String?): Observable<Response<Void>> {
        return repositoryToken.ensureToken().flatMap { api.changePlan(planId, cycle, couponCode) }
    }

    fun getNextSubscription(): Observable<Response<SubscribedPlan>> =
        repositoryToken.ensureToken().flatMap { api.getNextSubscription() }

    fun getPlans(): Observable<List<Plan>> = repositoryToken.ensureToken().flatMap { api.getPlans() }

    fun getProducts(): Observable<List<ProductItem>> = repositoryToken.ensureToken().flatMap { api.getProducts() }

    fun getPromotion(): Observable<Response<Coupon>> = repositoryToken.ensureToken().flatMap { api.getPromotion() }

    fun purchaseProduct(item: ProductItem): Observable<Response<Void>> =
        repositoryToken.ensureToken().flatMap { api.purchaseProduct(item) }
}
