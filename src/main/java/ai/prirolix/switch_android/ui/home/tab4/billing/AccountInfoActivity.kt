/*
 * Shows the account and payment card screen. onBind binds the activity and runs the loading step
 * unless a dialog is already showing. It then starts two separate requests: a token refresh whose
 * result goes to AccountInfoConsumer on the main thread, and a zip of the subscribed plan and the
 * credit card. onRestart repeats only the token refresh.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import app.rx.addTo
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.billing.dialog.AccountInfoConsumer
import app.databinding.AccountInfoBinding as ActivityAccountInfoBinding
import ui.DialogHolder
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import app.callactions.CallDetailConsumer as LoadingConsumer
import app.data.AuthRepository
import app.data.UserRepository as BillingRepository
import app.data.CallbackDispatcher as CardInfoZipper
import app.model4.CreditCard
import app.model4.MyPlan
import io.reactivex.functions.BiFunction
import retrofit2.Response
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountInfoActivity :
    BaseDataBindingActivity<ActivityAccountInfoBinding>(R.layout.activity_account_info) {

    // Also the account-page redirection request (binding)
    @JvmField val viewModel: Lazy<AuthRepository> = inject()
    /**
     * Delegates to the same Lazy as viewModel, so both resolve to one injected AuthRepository.
     */
    private val authRepository by viewModel
    private val billingRepository by inject<BillingRepository>()

    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val brandText = MutableLiveData<String>()
    @JvmField val numberText = MutableLiveData<String>()
    @JvmField val expiryText = MutableLiveData<String>()

    // A paid plan or a card: the subscription and card entry is shown
    @JvmField val isLoading = MutableLiveData<Boolean>()

    override fun onBind(binding: ActivityAccountInfoBinding) {
        val accountInfoBinding = binding as ActivityAccountInfoBinding
        accountInfoBinding.accountInfoActivity = this
        // Runs only when no dialog is showing. A held dialog that exists but is hidden is passed
        // to the dismiss handler on the main thread, and then LoadingConsumer is called on the
        // main thread with true.
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.let { dialog ->
                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            }
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(LoadingConsumer(this, true))
        }
        authRepository.refreshToken().observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountInfoConsumer(this, 1)).addTo(this)
        // Get Card Info
        Observable.zip(billingRepository.getSubscribedPlan(), billingRepository.getCreditCard(), CardInfoZipper(this) as BiFunction<Response<MyPlan>, Response<CreditCard>, Any>)
            .observeOn(AndroidSchedulers.mainThread()).subscribe().addTo(this)
    }

    // Back from the account page, where the user's details may have changed
    override fun onRestart() {
        super.onRestart()
        // Same call and consumer as onBind, without the loading step or the card reload.
        authRepository.refreshToken().observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountInfoConsumer(this, 1)).addTo(this)
    }

    companion object {
        const val requestCode = 0
    }
}
