package app.dialogs

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import app.base.BaseBindingFragment
import app.databinding.FragmentRequestIdentityVerificationBinding
import app.prefs.UserPrefs
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RequestIdentityVerificationFragment : BaseBindingFragment<FragmentRequestIdentityVerificationBinding>(R.layout.fragment_request_identity_verification) {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same Tab4ViewModel.
     */
    private val viewModel: Tab4ViewModel by sharedViewModel()
    /**
     * UserPrefs is resolved from Koin on first access only.
     */
    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UserPrefs>() }

    override fun FragmentRequestIdentityVerificationBinding.onBind() {
        this.viewModel = this@RequestIdentityVerificationFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
