/*
 * Serves a Tab2ViewModel in two roles, picked by mode. As an Rx Function, mode 0 turns a contact
 * list into a token-gated request by flatMapping ensureToken() into a CallbackDispatcher, and any
 * other mode rebuilds the group list through onNext. As a LiveData Observer, it takes a selected
 * ContactGroup and posts whether it is the TOTAL group, along with a header title. onNext writes
 * straight into the view model's groupItems, hasMoreGroups and hasContacts, so the view model and
 * this object share that state.
 */
package app.contacts;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel;
import androidx.lifecycle.Observer;
import app.billing.dialog.CallbackConsumer;
import app.model3.CallbackDispatcher;
import app.model3.Contact;
import app.model3.ContactGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class ContactsListObserver implements Function, Observer {

    @Override
    public final Object apply(final Object it) {
        switch (mode) {
            case 0: {
                List list = (List) it;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                return viewModel.authRepository.repositoryToken.ensureToken().flatMap(new CallbackDispatcher(viewModel.authRepository, list));
            }
            default: {
                return onNext((List<Contact>) it);
            }
        }
    }

    @Override
    public final void onChanged(final Object it) {
        ContactGroup groupElement = (ContactGroup) it;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The group counts as TOTAL when its id string equals the TOTAL key; the flag and the
        // title are posted, so observers get them asynchronously.
        viewModel.isTotalSelected.postValue(Intrinsics.areEqual(groupElement.getIdColumnString(), app.model2.ContactGroup.TOTAL.getKey()));
        viewModel.headerTitle.postValue(MyApplication.getInstance().getString(R.string.Contacts26, groupElement.getName()));
    }

    public final Unit onNext(final List<Contact> t) {
        Intrinsics.checkNotNullParameter(t, "it");
        if (viewModel.contactsRepository.getLoaded()) {
            // The toast is scheduled only when the repository is loaded and the list is empty, and
            // it is observed on AndroidSchedulers.mainThread().
            if (t.isEmpty()) {
                // Hands ShowContactsToast a single emission after a one-second delay.
                TimeUnit unit = TimeUnit.SECONDS;
                Observable.just(1).delay(1L, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(ShowContactsToast.INSTANCE, 4));
            }
        }

        if (viewModel.hasMoreGroups && !viewModel.groupItems.isEmpty()) {
            // Uses the old groupItems before they are cleared below, minus 2 for the TOTAL and
            // PLUS entries. For example, 5 old items hold 3 groups: with 4 repository groups the
            // flag stays true, and with 3 it turns false.
            viewModel.hasMoreGroups = viewModel.groupItems.size() - 2 < viewModel.contactsRepository.groups.size();
        }

        // Rebuilds the list in a fixed order: TOTAL first, counted with t.size(), then the
        // repository groups, then PLUS with count 0.
        viewModel.groupItems.clear();
        viewModel.groupItems.add(new ContactGroup(app.model2.ContactGroup.TOTAL, t.size(), -1));
        viewModel.groupItems.addAll(viewModel.contactsRepository.groups);
        viewModel.groupItems.add(new ContactGroup(app.model2.ContactGroup.PLUS, 0, -1));
        // True only when the repository is loaded and the list is non-empty, so an empty list
        // before loading also reads as no contacts.
        viewModel.hasContacts.postValue(viewModel.contactsRepository.getLoaded() && (!t.isEmpty()));
        return Unit.INSTANCE;
    }

    /**
     * mode 0 selects the token-request path in apply, and every other value selects onNext.
     */
    public ContactsListObserver(Tab2ViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final int mode;
    public final Tab2ViewModel viewModel;
}
