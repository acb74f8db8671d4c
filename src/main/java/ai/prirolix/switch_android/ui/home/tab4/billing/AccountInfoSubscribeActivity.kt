/*
 * Shows the subscription management screen: the current and next plan, the registered card and its
 * payment error. onBind calls loadCardInfo, which zips three billing requests and hands the
 * responses to CardInfoZipper. Results from other screens arrive by request code. An
 * unsubscription reloads everything, an edited card reloads only the card after one second, and a
 * changed card resubscribes selectedPlan after the same delay. The plan change and the card reload
 * both report to SubscribeConsumer, told apart by the number passed with it.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import app.rx.addTo
import ai.prirolix.switch_android.R
import app.analytics.Analytics
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.billing.dialog.CallbackConsumer as FunctionConsumer
import app.billing.dialog.AccountInfoSubscribeConsumer as SubscribeConsumer
import com.segment.analytics.Properties
import app.databinding.AccountInfoSubscribeBinding as ActivityAccountInfoSubscribeBinding
import app.model4.CreditCard as CardInfo
import app.model4.MyPlan as PlanOption
import ui.DialogHolder
import app.prefs.UserPrefs as CachedRepository
import app.prefs.PrefKey
import io.reactivex.Observable
import app.model3.LiveDataFactory
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import app.callactions.CallDetailConsumer as LoadingConsumer
import app.data.UserRepository as BillingRepository
import app.data.CallbackDispatcher as CardInfoZipper
import io.reactivex.functions.Function3
import retrofit2.Response
import app.textutil.AppTextUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountInfoSubscribeActivity :
    BaseDataBindingActivity<ActivityAccountInfoSubscribeBinding>(R.layout.activity_account_info_subscribe) {

    /**
     * The current plan; resubscribePlan does nothing while this is null.
     */
    @JvmField var selectedPlan: PlanOption? = null
    /**
     * cachedRepository delegates to this Lazy, so the preferences are resolved on first use.
     */
    @JvmField val prefs: Lazy<CachedRepository> = inject()
    private val cachedRepository by prefs
    val billingRepository by inject<BillingRepository>()

    @JvmField val cardSummary = LiveDataFactory.create("")
    @JvmField val brandText = MutableLiveData<String>()
    @JvmField val numberText = MutableLiveData<String>()
    @JvmField val expiryText = MutableLiveData<String>()

    @JvmField val isLoading = MutableLiveData<Boolean>()

    /**
     * The card's payment error, shown above the card; starts empty, so no card error shows until a card has been loaded.
     */
    @JvmField val cardError = MutableLiveData<String>().apply { setValue("") }

    // Filled by loadCardInfo: a card is registered, a paid plan is on, it renews (so it can be
    // unsubscribed), the status title and text, and whether the card block shows
    @JvmField val hasCardLiveData = MutableLiveData<Boolean>()
    @JvmField val isSubscribedLiveData = MutableLiveData<Boolean>()
    @JvmField val hideSubtitle = MutableLiveData<Boolean>()
    @JvmField val notice = MutableLiveData<String>()
    @JvmField val footer = MutableLiveData<String>()
    @JvmField val showCard = MutableLiveData<Boolean>()

    override fun onBind(binding: ActivityAccountInfoSubscribeBinding) {
        val accountInfoBinding = binding as ActivityAccountInfoSubscribeBinding
        accountInfoBinding.setActivity(this)
        loadCardInfo()
    }

    /**
     * Sends the current plan's id and cycle with a null third argument; SubscribeConsumer with 0
     * handles the result on the main thread.
     */
    fun resubscribePlan() {
        selectedPlan?.let { plan ->
            billingRepository.changePlan(plan.planId, plan.cycle, null).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubscribeConsumer(this, 0)).addTo(this)
        }
    }

    /**
     * Does nothing for a null card. The brand line puts a fixed **** **** **** mask before
     * card.number. A valid card clears both the summary and cardError, and an invalid one writes
     * the same formatted failure message into both.
     */
    fun showCardInfo(card: CardInfo?) {
        card?.let {
            brandText.postValue("${card.brand} **** **** **** ${card.number}")
            if (card.valid) {
                cardSummary.postValue("")
                this.cardError.postValue("")
            } else {
                cardSummary.postValue(getString(R.string.ManagePlan_MyAccountInfo10_AOS, card.failureReason))
                this.cardError.postValue(getString(R.string.ManagePlan_MyAccountInfo10_AOS, card.failureReason))
            }
        }
    }

    /**
     * zip fires once all three responses are in and passes them to CardInfoZipper in this order:
     * current plan, next plan, card.
     */
    fun loadCardInfo() {
        // Unlike AccountInfoActivity, this also loads the next subscription. It runs on bind and
        // again after a successful unsubscribe.
        Observable.zip(
                billingRepository.getSubscribedPlan(),
                billingRepository.getNextSubscription(),
                billingRepository.getCreditCard(),
                CardInfoZipper(this) as Function3<Response<PlanOption>, Response<PlanOption>, Response<CardInfo>, Any>
            ).observeOn(AndroidSchedulers.mainThread()).subscribe().addTo(this)
    }

    /**
     * Matches results by request code. Codes other than 104, 105 and 106 do nothing beyond the
     * superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // unsubscribe
            104 -> {
                if (resultCode == RESULT_OK) {
                    Analytics.track("Payment Unsubscription",
                                    Properties().putValue("plan_name", cachedRepository.getTyped(PrefKey.PLAN, "")))
                    loadCardInfo()
                } else {
                    // Any result other than RESULT_OK, including RESULT_CANCELED, shows the
                    // cancellation toast and leaves the screen unchanged.
                    AppTextUtils.showToast(getString(R.string.ManagePlan_CancelSubscription14))
                }
            }
            // card edited: reload the card after a short delay
            105 -> {
                if (resultCode == RESULT_OK) {
                    // The same loading step as on the account screen: only when no dialog is
                    // showing, a hidden held dialog is dismissed and LoadingConsumer gets true.
                    if (DialogHolder.dialog?.isShowing != true) {
                        DialogHolder.dialog?.let { dialog ->
                            Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                        }
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(LoadingConsumer(this, true))
                    }
                    Analytics.track("Edit Card", null)
                    // delay waits on RxJava's computation scheduler, and observeOn moves the
                    // callback to the main thread. There FunctionConsumer runs the lambda, which
                    // fetches the card again and hands it to SubscribeConsumer with 3.
                    Observable.just(1).delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FunctionConsumer({
                            billingRepository.getCreditCard().observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(SubscribeConsumer(this, 3)).addTo(this)
                        }, 4))
                }
            }

            // card changed: resubscribe the selected plan after a short delay
            106 -> {
                // Unlike 104, a result other than RESULT_OK does nothing here.
                if (resultCode == RESULT_OK) {
                    if (DialogHolder.dialog?.isShowing != true) {
                        DialogHolder.dialog?.let { dialog ->
                            Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                        }
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(LoadingConsumer(this, true))
                    }
                    // The same one-second delayed step on the main thread, but it calls
                    // resubscribePlan, which does nothing if selectedPlan is still null.
                    Observable.just(1).delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FunctionConsumer({
                            resubscribePlan()
                        }, 4))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
