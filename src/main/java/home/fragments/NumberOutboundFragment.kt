/*
 * Binds tab 4's outbound-by-switch section to the Tab4ViewModel held in the activity's store.
 * onBind gives the layout binding this fragment and that view model. setSwitchState writes a new
 * state to the view model's outBoundEnableState and stores it in the cached repository under
 * PrefKey.OUTBOUND_BY_SWITCH.
 */
package home.fragments

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.Tab4FragmentBinding5
import app.prefs.PrefKey
import com.redbible.baseview.BaseDataBindingFragment as BaseBindingFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
/**
 * Binding fragment to change the outbound enabled setting
 */

class NumberOutboundFragment() :
    BaseBindingFragment<Tab4FragmentBinding5>(R.layout.fragment_number_outbound) {

    /**
     * Tab4ViewModel shared with the host activity
     */
    val viewModel: Tab4ViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Using the activity as store owner makes every fragment that resolves the model this way
        // share one instance. The lazy has no locking, and requireActivity throws when detached,
        // so the first read must come from the main thread while attached.
        getViewModel<Tab4ViewModel>(null, {
            val storeOwner: ViewModelStoreOwner = requireActivity()
            ViewModelOwner(storeOwner, requireActivity())
        }, null)
    }

    /**
     * Change the switch on/off functionality
     * @param state new switch state
     */
    fun setSwitchState(state: Boolean) {
        viewModel.apply {
            // The same state goes to the observable value and the stored preference, so they match
            // after each call.
            outBoundEnableState.setValue(state)
            cachedRepository.putBoolean(PrefKey.OUTBOUND_BY_SWITCH, state)
        }
    }

    override fun onBind(binding: Tab4FragmentBinding5): Unit = with(binding) onBind@{
        this
            .setFragment(this@NumberOutboundFragment)
        this
            .setViewModel(this@NumberOutboundFragment.viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
