/*
 * Fragment for the identity verification request layout; it shares the host's Tab4ViewModel and
 * hands itself to the layout binding.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import com.redbible.baseview.BaseDataBindingFragment as BaseBindingFragment
import app.databinding.DialogBinding3 as FragmentRequestIdentityVerificationBinding
import app.prefs.UserPrefs
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RequestIdentityVerificationFragment : BaseBindingFragment<FragmentRequestIdentityVerificationBinding>(R.layout.fragment_request_identity_verification) {

    /**
     * sharedViewModel gives the activity-scoped instance, which other fragments of that activity
     * share.
     */
    @JvmField val viewModel: Lazy<Tab4ViewModel> = sharedViewModel()
    /**
     * Looked up from Koin on first access only, under a lock.
     */
    @JvmField val repository: Lazy<UserPrefs> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UserPrefs>() }

    override fun onBind(binding: FragmentRequestIdentityVerificationBinding): Unit = with(binding) onBind@{
        // Inside with(binding), this.viewModel is the binding's variable, and it receives the
        // fragment itself, not Tab4ViewModel.
        this.viewModel = this@RequestIdentityVerificationFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
