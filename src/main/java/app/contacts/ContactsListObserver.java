package app.contacts;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel;
import androidx.lifecycle.Observer;
import app.billing.dialog.CallbackConsumer;
import app.groups.GroupKind;
import app.model3.CallbackDispatcher;
import app.model3.Contact;
import app.model3.ContactGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * mode 0 maps a list to a load followed by a CallbackDispatcher call; any other mode runs onNext.
 * onChanged ignores mode.
 */
public final class ContactsListObserver implements r7.e_2, Observer {

    @Override
    public final Object apply(final Object it) {
        switch (mode) {
            case 0: {
                List list = (List) it;
                r4.d_2.g(viewModel, "this$0");
                r4.d_2.g(list, "it");
                return viewModel.authRepository.source.load().d(new CallbackDispatcher(viewModel.authRepository, list));
            }
            default: {
                return onNext((List<Contact>) it);
            }
        }
    }

    @Override
    public final void onChanged(final Object it) {
        ContactGroup groupElement = (ContactGroup) it;
        r4.d_2.g(viewModel, "this$0");
        viewModel.isTotalSelected.k(r4.d_2.c(groupElement.getIdColumnString(), GroupKind.TOTAL.key));
        viewModel.headerTitle.k(MyApplication.companion.getInstance().getString(R.string.Contacts26, groupElement.getName()));
    }

    public final m8.n_2 onNext(final List<Contact> t) {
        r4.d_2.g(t, "it");
        if (viewModel.contactsRepository.isLoaded) {
            // The toast is scheduled only when the repository is loaded and the list is empty, and
            // it is observed on n7.a_2.a().
            if (t.isEmpty()) {
                // Hands ShowContactsToast a single emission after a one-second delay.
                TimeUnit unit = TimeUnit.SECONDS;
                m7.m_2.m(1).e(1L, unit).o(n7.a_2.a()).r(new CallbackConsumer(ShowContactsToast.INSTANCE, 4), t7.a_2.e_4,
                        t7.a_2.c, t7.a_2.d_4);
            }
        }

        if (viewModel.hasMoreGroups && !viewModel.groupItems.isEmpty()) {
            // groupItems holds TOTAL, the groups and PLUS, so size minus 2 is the previous group
            // count. For example, 5 items (3 groups) against 4 repository groups keeps the flag
            // true. Once false, it stays false.
            viewModel.hasMoreGroups = viewModel.groupItems.size() - 2 < viewModel.contactsRepository.groups.size();
        }

        // The rebuild must come after the flag update, which reads the old contents.
        viewModel.groupItems.clear();
        viewModel.groupItems.add(new ContactGroup(GroupKind.TOTAL, t.size(), 0, 4, null));
        viewModel.groupItems.addAll(viewModel.contactsRepository.groups);
        viewModel.groupItems.add(new ContactGroup(GroupKind.PLUS, 0, 0, 6, null));
        // False while the repository isn't loaded, even for a non-empty list.
        viewModel.hasContacts.k(viewModel.contactsRepository.isLoaded && (!t.isEmpty()));
        return m8.n_2.a;
    }

    public ContactsListObserver(Tab2ViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final int mode;
    public final Tab2ViewModel viewModel;
}
