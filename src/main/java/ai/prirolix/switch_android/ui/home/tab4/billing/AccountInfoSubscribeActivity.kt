package ai.prirolix.switch_android.ui.home.tab4.billing

import a8.q_2
import action.ShowDialogConsumer
import ai.prirolix.switch_android.R
import analytics.Analytics
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import baseactivity.BaseDataBindingActivity
import callbacks.FunctionConsumer
import callbacks.SubscribeConsumer
import com.segment.analytics.Properties
import databinding.ActivityAccountInfoSubscribeBinding
import entity.CardInfo
import entity.PlanOption
import ui.DialogHolder
import local.CachedRepository
import app.prefs.PrefKey
import m7.m_2
import app.model3.LiveDataFactory
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import progress.LoadingConsumer
import remote.BillingRepository
import remote.BillingStatusMapper
import remote.CardInfoZipper
import rx.AutoDispose
import util.ErrorConsumer
import util.Toasts

class AccountInfoSubscribeActivity :
    BaseDataBindingActivity(R.layout.activity_account_info_subscribe) {

    /**
     * resubscribePlan does nothing while this is null.
     */
    var selectedPlan: PlanOption? = null
    private val cachedRepository by inject<CachedRepository>()
    private val billingRepository by inject<BillingRepository>()

    val cardSummary = LiveDataFactory.create("")
    val brandText = MutableLiveData<String>()
    val numberText = MutableLiveData<String>()
    val expiryText = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    val isCardValid = MutableLiveData<Boolean>()

    val showCardError = MutableLiveData<Boolean>()

    /**
     * Starts false, so no card error shows until a card has been loaded.
     */
    val cardError = MutableLiveData<Boolean>().apply { j(false) }

    override fun onBind(binding: ViewDataBinding) {
        val accountInfoBinding = binding as ActivityAccountInfoSubscribeBinding
        accountInfoBinding.setActivity(this)
        loadCardInfo()
    }

    fun resubscribePlan() {
        // Sends planId and cycle of the currently selected plan. The third argument is always null
        // here.
        selectedPlan?.let { plan ->
            AutoDispose.bind(
                billingRepository.changePlan(plan.planId, plan.cycle, null).o(n7.a_2.a())
                    .r(SubscribeConsumer(this, 0), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4),
                this
            )
        }
    }

    fun showCardInfo(card: CardInfo?) {
        // A null card leaves all fields unchanged. The text has the form "<brand> **** **** ****
        // 1234".
        card?.let {
            brandText.k("${card.brand} **** **** **** ${card.number}")
            if (card.valid) {
                // A valid card clears both summary and error, so an earlier failure does not stay
                // on screen.
                cardSummary.k("")
                this.cardError.k(false)
            } else {
                cardSummary.k(getString(R.string.ManagePlan_MyAccountInfo10_AOS, card.failureReason))
                this.cardError.k(true)
            }
        }
    }

    fun loadCardInfo() {
        // Unlike AccountInfoActivity, this also passes the billing status through
        // BillingStatusMapper. It runs on bind and again after a successful unsubscribe.
        AutoDispose.bind(
            m_2.w(
                billingRepository.getBillingInfo(),
                billingRepository.service.status().d(BillingStatusMapper(billingRepository, 0)),
                billingRepository.getCard(),
                CardInfoZipper(this)
            ).p(),
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 104, 105 and 106 must match the codes used to start those screens. Any
        // other code is ignored.
        when (requestCode) {
            // unsubscribe
            104 -> {
                if (resultCode == RESULT_OK) {
                    // The plan name comes from the cache, or is empty when unset.
                    Analytics.track("Payment Unsubscription",
                                    Properties().putValue("plan_name", cachedRepository.getTyped(PrefKey.PLAN, "")))
                    loadCardInfo()
                } else {
                    // Reached for every non-OK result, including a cancel.
                    Toasts.show(getString(R.string.ManagePlan_CancelSubscription14))
                }
            }
            // card edited: reload the card after a short delay
            105 -> {
                if (resultCode == RESULT_OK) {
                    // Same guard as in AccountInfoActivity, so a second dialog is not stacked over
                    // one already showing.
                    if (DialogHolder.dialog?.isShowing != true) {
                        DialogHolder.dialog?.let { dialog ->
                            q_2(dialog).o(n7.a_2.a())
                                .r(ShowDialogConsumer.INSTANCE, ErrorConsumer.INSTANCE, t7.a_2.c, t7.a_2.d_4)
                        }
                        m_2.m(1).o(n7.a_2.a())
                            .r(LoadingConsumer(this, true), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
                    }
                    Analytics.track("Edit Card", null)
                    // Waits 1 second before fetching the card again. Only the inner card request
                    // is bound to this activity.
                    m_2.m(1).e(1L, TimeUnit.SECONDS).o(n7.a_2.a())
                        .r(FunctionConsumer({
                            AutoDispose.bind(
                                billingRepository.getCard()
                                    .r(SubscribeConsumer(this, 3), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4),
                                this
                            )
                        }, 4), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
                }
            }

            // card changed: resubscribe the selected plan after a short delay
            106 -> {
                if (resultCode == RESULT_OK) {
                    if (DialogHolder.dialog?.isShowing != true) {
                        DialogHolder.dialog?.let { dialog ->
                            q_2(dialog).o(n7.a_2.a())
                                .r(ShowDialogConsumer.INSTANCE, ErrorConsumer.INSTANCE, t7.a_2.c, t7.a_2.d_4)
                        }
                        m_2.m(1).o(n7.a_2.a())
                            .r(LoadingConsumer(this, true), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
                    }
                    // After 1 second, resubscribes with whatever plan is selected at that moment.
                    m_2.m(1).e(1L, TimeUnit.SECONDS).o(n7.a_2.a())
                        .r(FunctionConsumer({
                            resubscribePlan()
                        }, 4), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
                }
            }
        }
    }


}
