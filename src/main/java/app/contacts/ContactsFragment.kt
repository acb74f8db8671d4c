/*
 * Runs the contacts tab. A Tab2ViewModel is obtained lazily through Koin. On bind, two
 * RecyclerViews are wired to item adapters: a group strip, and a contact list with sticky headers
 * and a quick-index child fragment. Contact updates from the repository subject are mapped,
 * delivered on the main thread and registered with the view model via addTo, while selected-group
 * changes are observed against the view lifecycle. Selecting a group stores it, redraws the
 * previous and new group rows and refilters the contacts by the group's kind. Resume shows a plan
 * dialog when no plan is cached, and refreshing requests contacts again.
 */
package app.contacts

import app.rx.addTo
import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel
import app.analytics.Analytics
import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.data.CallbackConsumer
import app.databinding.Tab2FragmentBinding
import app.events.AnalyticsTracker
import app.model2.ContactActionType
import app.model2.ContactGroup as DefaultGroup
import app.model3.CallbackDispatcher
import app.model3.ContactGroup
import app.model3.ContactViewData
import app.textutil.ActionConsumer
import app.ui.AddGroupDialog
import com.redbible.baseview.BaseDataBindingFragment
import ui.DialogHolder
import ui.PlanDialogs
import ui.adapter.ItemAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class ContactsFragment : BaseDataBindingFragment<Tab2FragmentBinding>(R.layout.fragment_tab2) {
    /**
     * Resolved on first access only, with no synchronisation (LazyThreadSafetyMode.NONE), so every
     * access is expected from one thread, as the fragment callbacks here are.
     */
    private val viewModelLazy: Lazy<Tab2ViewModel>

    init {
        // The fragment itself serves as the view-model store owner and, when it implements it, as
        // the saved-state owner.
        val ownerProducer = ViewModelOwnerProducer(this)
        viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, null, ownerProducer, null))
    }

    fun getTabViewModel(): Tab2ViewModel = viewModelLazy.value
    fun getViewModel() = getTabViewModel()

    override fun onBind(binding: Tab2FragmentBinding) {
        // Handler and view model are set on the binding before the adapters are built, so layout
        // expressions see both from the first bind.
        binding.setHandler(this)
        binding.setViewModel(this.getTabViewModel())
        this.getTabViewModel().bindLifecycle(this)
        run {
            val groupList: RecyclerView = binding.historyList
            // The group strip uses two layouts, a title row and a plus row, and each binder
            // receives this fragment to call back into.
            val adapter = ItemAdapter<ContactGroup>()
            adapter.setSpanSizeLookup(ToggleSpanSize)
            adapter.add(
                ItemAdapter.ViewType(
                    R.layout.list_contact_group_title,
                    BindSelectedState(this)
                )
            )
            adapter.add(
                ItemAdapter.ViewType(
                    R.layout.list_contact_group_plus,
                    BindContainerClick(this)
                )
            )
            // CountDiffCallback decides which group rows changed when a new group list is
            // submitted.
            adapter.setDiffCallback(CountDiffCallback)
            groupList.adapter = adapter
        }
        val contactList: RecyclerView = binding.tabList
        val adapter = ItemAdapter<ContactViewData>()
        // The contact list also has two layouts: section titles bound with BindHeaderText and
        // contact rows bound with this fragment.
        adapter.setSpanSizeLookup(SpanSizeLookup)
        adapter.add(ItemAdapter.ViewType(R.layout.list_contact_title, BindHeaderText))
        adapter.add(
            ItemAdapter.ViewType(
                R.layout.list_contact,
                BindRawData(this)
            )
        )
        adapter.setDiffCallback(ContactDiffCallback)
        contactList.adapter = adapter
        // The decoration is built on the same adapter that holds the contacts, so its headers come
        // from that adapter's title rows.
        contactList.addItemDecoration(
            StickyHeaderDecoration(
                binding.tabList,
                ContactTitleDecoration(adapter)
            )
        )
        run {
            // The quick indicator follows list scrolling through the scroll listener. Picking an
            // entry in it runs ScrollToHeaderAction on the contact list.
            val quickIndicatorParent = QuickIndicatorFragment()
            val quickIndicatorScrollListener = QuickIndicatorScrollListener(quickIndicatorParent)
            quickIndicatorParent.onItemSelected =
                ScrollToHeaderAction(
                    contactList,
                    this
                )
            contactList.addOnScrollListener(quickIndicatorScrollListener)
            // commitAllowingStateLoss commits even when the fragment state was already saved,
            // instead of throwing; the indicator is then not restored with that state.
            quickIndicatorParent.commitAllowingStateLoss(
                this.getChildFragmentManager(),
                R.id.fragmentQuickIndicator
            )
        }
        run {
            val viewModel = this.getTabViewModel()
            val response = OnItemSelected(this)
            // Each emission of the contacts subject is mapped with ContactsListObserver in mode 1
            // and then switched to the main thread. CallbackConsumer receives the result with
            // OnItemSelected, and addTo registers the subscription with the view model.
            viewModel.contactsRepository.contactsSubject.map(ContactsListObserver(viewModel, 1)).observeOn(
                    AndroidSchedulers.mainThread()
                )
                    .subscribe(CallbackConsumer(viewModel, response)).addTo(viewModel)
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if
            // the fragment itself lives on.
            viewModel.selectedGroup.observe(viewLifecycleOwner, ContactsListObserver(viewModel, 2))
        }
        // Pull-to-refresh is routed to CallbackDispatcher, which holds this fragment and the
        // binding.
        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, binding))
    }

    override fun runOnResume() {
        super.runOnResume()
        val tab2ViewModel = this.getTabViewModel()
        val response: () -> Unit = { PlanDialogs.showConfirmDialog(childFragmentManager, false, false) }

        // The confirm dialog opens on each resume while the cached repository reports no plan; the
        // view model's onResume runs either way.
        if (!tab2ViewModel.cachedRepository.hasPlan()) {
            response.invoke()
        }

        getTabViewModel().onResume()
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // The "Contact" event is logged each time properties are set up, including when the
        // fragment is recreated with a bundle.
        AnalyticsTracker.trackEvent(MyApplication.appContext, "Contact")
    }

    fun showSearchDialog() {
        // The flag is set before the dialog opens and stays set even if the dialog is closed
        // without creating a group.
        this.getTabViewModel().selectLastGroup = true
        val dialog = AddGroupDialog()
        // Once the group is created, the whole group list is redrawn and scrolled to its last item.
        dialog.onCreated = { _: String ->
            this.binding.historyList.adapter?.notifyDataSetChanged()
            this.binding.historyList.layoutManager?.scrollToPosition((binding.historyList.adapter?.itemCount ?: 1) - 1)
        }
        dialog.show(childFragmentManager)
    }

    fun selectGroup(contactGroup: ContactGroup) {
        val tab2ViewModel = getTabViewModel()
        // The old selection is read before it is overwritten, so both the previous and the new row
        // can be redrawn. For example, with groups [All, Favorites, Work], moving from All to Work
        // redraws rows 0 and 2.
        val selectedGroup = tab2ViewModel.selectedGroup.value

        val groupList = tab2ViewModel.contactGroups.value ?: listOf()

        tab2ViewModel.selectedGroup.setValue(contactGroup)
        val groupAdapter = binding.historyList.adapter
        groupAdapter?.notifyItemChanged(groupList.indexOfFirst { it.idColumnString == selectedGroup?.idColumnString })
        groupAdapter?.notifyItemChanged(groupList.indexOfFirst { it.idColumnString == contactGroup.idColumnString })

        val list = tab2ViewModel.contactsRepository.contactsSubject.value ?: listOf()
        // Group ids that match no DefaultGroup key fall back to CUSTOM. Ordinals past 2 keep only
        // the contacts whose groups contain the chosen group.
        val groupType = DefaultGroup.values().firstOrNull { it.key == contactGroup.idColumnString } ?: DefaultGroup.CUSTOM
        // Ordinal 0 shows every contact, 1 only starred ones, 2 leaves the list unchanged
        when (groupType.ordinal) {
            0 -> tab2ViewModel.groupContacts(list)
            1 -> tab2ViewModel.groupContacts(list.filter { it.starred })
            2 -> {}
            else -> tab2ViewModel.groupContacts(list.filter { it.groups.contains(contactGroup) })
        }

        // Only the favorite group logs a tap event; other groups are filtered without analytics.
        if (contactGroup.idColumnString == DefaultGroup.FAVORITE.key) {
            Analytics.logEvent("Contacts Tapped FavoriteTab", null)
        }
    }

    fun openGroup(group: ContactGroup) = openAddMember(group)

    fun openAddMember(group: ContactGroup) {
        // requireActivity is used only when context is null, and it throws if the fragment has no
        // activity.
        ActivityNavigator(context ?: requireActivity(), null).openTab2Search(ContactActionType.ADD_GROUP_MEMBER, group).start()
    }

    // The action under the empty contacts view asks for the contacts permission and loads them.
    fun onActionClick() = refreshContacts()

    /**
     * Any dialog held but not showing is dismissed and CallDetailConsumer is posted, both on the
     * main thread. The contacts request runs in every case, and DismissDialogResponse closes the
     * held dialog when it completes.
     */
    fun refreshContacts() {
        val context = context
        val shownDialog = DialogHolder.dialog
        if (shownDialog == null || !shownDialog.isShowing) {
            val dialog = DialogHolder.dialog
            if (dialog != null) {
                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                    ActionConsumer.defaultErrorConsumer)
            }
            if (context != null) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(CallDetailConsumer(context, true))
            }
        }
        getTabViewModel().contactsRepository.requestContacts(true, activity, DismissDialogResponse())
    }

    class DismissDialogResponse : Function0<Unit> {
        /**
         * The dialog is read from DialogHolder at call time, not at creation. Dismissal is posted
         * to the main thread, and errors go to the default error consumer.
         */
        override fun invoke() {
            val dialog = DialogHolder.dialog
            if (dialog != null) {
                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                    ActionConsumer.defaultErrorConsumer)
            }
        }
    }

    class NoOpResponse : Function0<Unit> {
        /**
         * Does nothing; usable wherever a completion callback must be passed but no follow-up is
         * wanted.
         */
        override fun invoke() {

        }
    }

    class ViewModelOwnerProducer(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
        override fun invoke(): ViewModelOwner {
            // A hard cast: a callbacks object that is not a ViewModelStoreOwner throws
            // ClassCastException. The saved-state owner is optional and becomes null.
            val storeOwner = callbacks as ViewModelStoreOwner
            val stateOwner = callbacks as? SavedStateRegistryOwner
            return ViewModelOwner(storeOwner, stateOwner)
        }
    }

    class ViewModelProducer(
        private val callbacks: ComponentCallbacks,
        qualifier: Qualifier?,
        private val ownerProducer: Function0<ViewModelOwner>,
        parameters: Function0<*>?
    ) : Function0<Tab2ViewModel> {
        override fun invoke(): Tab2ViewModel {
            // callbacks must be a Fragment for this cast. The view model is resolved by Koin with
            // the owner from ownerProducer.
            return (callbacks as Fragment).getViewModel<Tab2ViewModel>(null, ownerProducer, null)
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
