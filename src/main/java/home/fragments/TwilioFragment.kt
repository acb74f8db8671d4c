/*
 * Binds tab 4's Twilio number section. onBind gives the layout binding this fragment and the
 * Tab4ViewModel held in the activity's store. That makes this section see the same view model
 * state as the other tab-4 fragments that resolve it the same way.
 */
package home.fragments

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.Tab4Binding3
import com.redbible.baseview.BaseDataBindingFragment as BaseBindingFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
/**
 * Binding fragment for the Twilio number section
 */

class TwilioFragment() :
    BaseBindingFragment<Tab4Binding3>(R.layout.fragment_number_twilio) {

    /**
     * Tab4ViewModel shared with the host activity
     */
    val viewModel: Tab4ViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // No locking; the first read must happen on one thread while attached, since
        // requireActivity throws otherwise.
        getViewModel<Tab4ViewModel>(null, {
            val storeOwner: ViewModelStoreOwner = requireActivity()
            ViewModelOwner(storeOwner, requireActivity())
        }, null)
    }

    override fun onBind(binding: Tab4Binding3): Unit = with(binding) onBind@{
        setFragment(this@TwilioFragment)
        // The left side is the binding's property; the qualified right side is the fragment's own
        // lazy model.
        this.viewModel = this@TwilioFragment.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
