package app.contacts

import analytics.Analytics
import app.model3.CallbackDispatcher
import util.ListBindingAdapter

class SyncContactsAction(private val fragment: ContactsFragment) : Function0<Unit> {
    override fun `invoke`() {
        Analytics.logEvent("Sync Contacts", null)
        // refreshContacts always runs first, so its dialog and contact request happen on every
        // tap.
        fragment.refreshContacts()
        val viewModel = fragment.getTabViewModel()
        val activity = fragment.activity
        val repository = viewModel.contactsRepository

        // Until the repository has loaded, only a request is made, because the reload below needs
        // existing contacts.
        if (!repository.loaded) {
            repository.requestContacts(true, activity)
            return
        }

        val contacts = repository.contactsSubject.A()
        // A null or empty contact list ends the sync without a reload.
        if (contacts == null || contacts.isEmpty()) {
            return
        }

        if (viewModel.contactsRepository.contactsSubject.A() != null) {
            val contactsRepository = viewModel.contactsRepository
            val fullSubject = contactsRepository.loadContacts(null)
            a8.q_2(fullSubject).t(
                j8.a_2.b
            ).o(
                j8.a_2.a
            )
                .n(CallbackDispatcher(contactsRepository, fullSubject))
                .d(ContactsListObserver(viewModel, 0))
                .o(n7.a_2.a())
                .p()
                .let { ListBindingAdapter.addDisposable(it, viewModel) }
        }
    }
}
