package home.fragments

import app.rx.addTo
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import ai.prirolix.switch_android.ui.home.tab4.UsagePlanFragment
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.Tab4FragmentBinding
import app.dialogs.RequestIdentityVerificationFragment
import app.callbacks.CallbackDispatcher
import app.data.CallbackDispatcher as SurveyPromptObserver
import app.textutil.ActionConsumer
import com.redbible.baseview.BaseDataBindingFragment as BaseBindingFragment
import app.pritarel.PritaRelFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Tab 4 fragment hosting the usage plan and number sections
 */

class Tab4Fragment : BaseBindingFragment<Tab4FragmentBinding>(R.layout.fragment_tab4) {
    companion object{
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tab4ViewModel shared with the host activity
     */
    val viewModel: Tab4ViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<Tab4ViewModel>(null, {
            val storeOwner: ViewModelStoreOwner = requireActivity()
            ViewModelOwner(storeOwner, requireActivity())
        }, null)
    }

    /**
     * Binds the view model and adds the child section fragments
     */
    override fun onBind(binding: Tab4FragmentBinding): Unit = with(binding) onBind@{
        setStatus(this@Tab4Fragment)
        setViewModel(this@Tab4Fragment.viewModel)
        // Ties the view model's work to this fragment's lifecycle.
        this@Tab4Fragment.viewModel.bindLifecycle(this@Tab4Fragment)
        // The sections are child fragments, so they live and die with this fragment's view.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentUsagePlan, UsagePlanFragment(), null)
        transaction.replace(R.id.fragmentNumberOutbound, NumberOutboundFragment(), null)
        transaction.replace(R.id.fragmentPritaRel, PritaRelFragment(), null)
        transaction.replace(R.id.fragmentNumberTwilio, TwilioFragment(), null)
        transaction.replace(R.id.fragmentRequestIdentifyVerification, RequestIdentityVerificationFragment(), null)
        transaction.commit()
        // Each pull-to-refresh starts a fresh subscription through subscribeData.
        swipeRefreshLayout.setOnRefreshListener {
            subscribeData()
        }
        // A true event asks to turn on call recognition, then opens the survey.
        this@Tab4Fragment.viewModel.eventSource
            .observe(viewLifecycleOwner, SurveyPromptObserver(this@Tab4Fragment))
    }

    /**
     * Reloads the user (usage and menu flags) and the banners; the banners subscription is bound
     * to this fragment and ends the pull-to-refresh.
     */
    fun subscribeData() {
        val model = viewModel
        model.fetchUsage()
        model.fetchBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.swipeRefreshLayout.isRefreshing = false }
                .subscribe(CallbackDispatcher(this), ActionConsumer.defaultErrorConsumer).addTo(this)
    }

    /**
     * Data is refetched on every resume, not only on first bind.
     */
    override fun runOnResume() {
        super.runOnResume()
        subscribeData()
    }

}
