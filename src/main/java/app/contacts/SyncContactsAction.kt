/*
 * Handles a contacts sync: it logs the event and runs the fragment's refresh. It then either
 * requests contacts when the repository has not loaded, or reloads the full contact set through a
 * background pipeline. Empty or absent contact lists end the sync after the refresh.
 */
package app.contacts

import app.rx.addTo
import app.analytics.Analytics
import app.model3.CallbackDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyncContactsAction(private val fragment: ContactsFragment) : Function0<Unit> {
    override fun `invoke`() {
        Analytics.logEvent("Sync Contacts", null)
        fragment.refreshContacts()
        val viewModel = fragment.getTabViewModel()
        val activity = fragment.activity
        val repository = viewModel.contactsRepository

        // A repository that has not loaded yet gets a second request, this time without a
        // completion callback, and the reload below is skipped.
        if (!repository.loaded) {
            repository.requestContacts(true, activity)
            return
        }

        val contacts = repository.contactsSubject.value
        // With nothing loaded there is nothing to reload, so only the refresh above takes effect.
        if (contacts == null || contacts.isEmpty()) {
            return
        }

        if (viewModel.contactsRepository.contactsSubject.value != null) {
            val contactsRepository = viewModel.contactsRepository
            // loadContacts runs on the calling thread before the chain starts. Only the
            // CallbackDispatcher mapping runs on the computation scheduler, and the result is
            // flattened through ContactsListObserver in mode 0 before switching to the main
            // thread. The subscription is registered with the view model via addTo.
            val fullSubject = contactsRepository.loadContacts(null)
            Observable.just(fullSubject).subscribeOn(
                Schedulers.io()
            ).observeOn(
                Schedulers.computation()
            )
                .map(CallbackDispatcher(contactsRepository, fullSubject))
                .flatMap { ContactsListObserver(viewModel, 0).apply(it) as Observable<*> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .let { it.addTo(viewModel) }
        }
    }
}
