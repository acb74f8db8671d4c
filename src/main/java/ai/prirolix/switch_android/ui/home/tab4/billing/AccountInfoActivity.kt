package ai.prirolix.switch_android.ui.home.tab4.billing

import action.ShowDialogConsumer
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import baseactivity.BaseDataBindingActivity
import app.billing.dialog.AccountInfoConsumer
import databinding.ActivityAccountInfoBinding
import ui.DialogHolder
import m7.m_2
import org.koin.android.ext.android.inject
import progress.LoadingConsumer
import app.data.AuthRepository
import remote.BillingRepository
import remote.CardInfoZipper
import rx.AutoDispose
import util.ErrorConsumer

class AccountInfoActivity :
    BaseDataBindingActivity(R.layout.activity_account_info) {

    private val authRepository by inject<AuthRepository>()
    private val billingRepository by inject<BillingRepository>()

    val titleText = MutableLiveData<String>()
    val brandText = MutableLiveData<String>()
    val numberText = MutableLiveData<String>()
    val expiryText = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    override fun onBind(binding: ViewDataBinding) {
        val accountInfoBinding = binding as ActivityAccountInfoBinding
        accountInfoBinding.accountInfoActivity = this
        // Shows the shared dialog and the loading state only when no dialog is already showing. A
        // null dialog also passes this check, and then only the loading step runs.
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.let { dialog ->
                m_2.m(dialog).o(n7.a_2.a())
                    .r(ShowDialogConsumer.INSTANCE, ErrorConsumer.INSTANCE, t7.a_2.c, t7.a_2.d_4)
            }
            m_2.m(1).o(n7.a_2.a()).q(LoadingConsumer(this, true))
        }
        // The user-info request and the card request below are both started here, and each is
        // bound to this activity.
        AutoDispose.bind(
            authRepository.fetchUserInfo().o(n7.a_2.a())
                .r(AccountInfoConsumer(this, 1), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4),
            this
        )
        // Get Card Info
        AutoDispose.bind(
            m_2.x(billingRepository.getBillingInfo(), billingRepository.getCard(), CardInfoZipper(this)).p(),
            this
        )
    }
}
