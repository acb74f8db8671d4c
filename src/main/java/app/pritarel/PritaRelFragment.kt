/*
 * Hosts a data binding fragment whose layout receives the fragment itself as pageData and a view
 * model shared with the host activity.
 */
package app.pritarel

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingFragment as BaseFragment
import app.databinding.Tab4FragmentBinding4
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PritaRelFragment : BaseFragment<ViewDataBinding>(R.layout.fragment_number_inbound) {
    @JvmField val viewModel: Lazy<Tab4ViewModel> = sharedViewModel()

    override fun onBind(binding: ViewDataBinding) {
        with(binding as Tab4FragmentBinding4) {
            pageData = this@PritaRelFragment
            // Reading value here resolves the lazy view model when the binding is filled.
            viewModel = this@PritaRelFragment.viewModel.value
        }
    }
}
