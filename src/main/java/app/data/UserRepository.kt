package app.data

import api.ApiClient
import app.model2.BillingCycle
import app.model2.SubscriptionTier
import io.reactivex.Observable
import app.model4.CreditCard
import app.model4.SubscribedPlan
import retrofit2.Response

/**
 * Every request starts from ensureToken(), so an expired token triggers a refresh before the call.
 */
class UserRepository(val api: ApiClient, val repositoryToken: TokenRepository) {

    fun getCreditCard(): Observable<Response<CreditCard>> {
        // The number selects which request the dispatcher makes.
        return repositoryToken.ensureToken().d(CallbackDispatcher(this, 1))
    }

    fun getSubscribedPlan(): Observable<Response<SubscribedPlan>> {
        return repositoryToken.ensureToken().d(CallbackDispatcher(this, 2))
    }

    fun changePlan(planId: SubscriptionTier, cycle: BillingCycle, couponCode: String?): Observable<Response<Void>> {
        return repositoryToken.ensureToken().d(PlanChangeRequest(this, planId, cycle, couponCode))
    }
}
