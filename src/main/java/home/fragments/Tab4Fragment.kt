package home.fragments

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import ai.prirolix.switch_android.ui.home.tab4.UsagePlanFragment
import androidx.fragment.app.BackStackRecord
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.Tab4FragmentBinding
import app.dialogs.RequestIdentityVerificationFragment
import app.lifecycle.DisposableBinder
import app.model3.CallbackDispatcher
import app.observers.Tab4Subscriber
import app.schedulers.SchedulerProvider
import app.state.OwnerHolder
import app.streams.StreamFunctions
import app.viewmodel.ViewModelResolver
import base.BaseBindingFragment
import app.pritarel.PritaRelFragment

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
        ViewModelResolver.getViewModel(this, null, Tab4ViewModel::class, {
            val storeOwner: ViewModelStoreOwner = requireActivity()
            OwnerHolder(storeOwner.viewModelStore, requireActivity())
        }, null)
    }

    /**
     * Binds the view model and adds the child section fragments
     */
    override fun Tab4FragmentBinding.onBind() {
        setStatus(this@Tab4Fragment)
        setViewModel(this@Tab4Fragment.viewModel)
        // Ties the view model's work to this fragment's lifecycle.
        this@Tab4Fragment.viewModel.bindLifecycle(this@Tab4Fragment)
        // The sections are child fragments, so they live and die with this fragment's view.
        val transaction = BackStackRecord(childFragmentManager)
        transaction.f(R.id.fragmentUsagePlan, UsagePlanFragment(), null)
        // Containers pair as written: the outbound fragment goes in fragmentPritaRel and the
        // inbound fragment in fragmentNumberOutbound.
        transaction.f(R.id.fragmentPritaRel, NumberOutboundFragment(), null)
        transaction.f(R.id.fragmentNumberOutbound, PritaRelFragment(), null)
        transaction.f(R.id.fragmentNumberTwilio, TwilioFragment(), null)
        transaction.f(R.id.fragmentRequestIdentifyVerification, RequestIdentityVerificationFragment(), null)
        transaction.i()
        // Each pull-to-refresh starts a fresh subscription through subscribeData.
        swipeRefreshLayout.setOnRefreshListener {
            subscribeData()
        }
        // View model events are dispatched back to this fragment.
        this@Tab4Fragment.viewModel.eventSource
            .subscribe(CallbackDispatcher(this@Tab4Fragment))
    }

    /**
     * Subscribes to the view model's data stream and binds the subscription to this fragment
     */
    fun subscribeData() {
        val model = viewModel
        val source = model.dataRepository.fetch()
        // Applied to every emission, before mapping, so the model updates first.
        val onNext = ViewModelUpdater(model, 1)
        val emptyConsumer = StreamFunctions.EMPTY_CONSUMER
        val emptyAction = StreamFunctions.EMPTY_ACTION
        // Binding to this fragment ties the subscription's disposal to it.
        DisposableBinder.bind(
            source.doOnEach(onNext, emptyConsumer, emptyAction, emptyAction)
                .map(CallbackDispatcher(model))
                .observeOn(SchedulerProvider.get())
                .subscribe(Tab4Subscriber(this), StreamFunctions.ON_ERROR_MISSING, emptyAction, emptyConsumer),
            this
        )
    }

    /**
     * Data is refetched on every resume, not only on first bind.
     */
    override fun runOnResume() {
        super.runOnResume()
        subscribeData()
    }

}
