package app.pritarel

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.databinding.Tab4FragmentBinding4
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PritaRelFragment : BaseFragment(R.layout.fragment_number_inbound) {
    /**
     * Activity-scoped, so it is the same Tab4ViewModel instance the bottom sheet binds.
     */
    private val viewModel by sharedViewModel<Tab4ViewModel>()

    override fun onBind(binding: ViewDataBinding) {
        // The cast requires this layout's binding to be Tab4FragmentBinding4.
        with(binding as Tab4FragmentBinding4) {
            pageData = this@PritaRelFragment
            viewModel = this@PritaRelFragment.viewModel
        }
    }
}
