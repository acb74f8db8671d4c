/*
 * Observes LiveData for a Tab2SearchFunctionViewModel, and index picks the role. It either posts a
 * count subtitle for a contact list, or filters allContacts by search text and posts the result
 * with a count title. Counts are formatted with commas by DurationFormatter.
 */
package app.contacts;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionViewModel;
import app.model3.Contact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchTextObserver implements androidx.lifecycle.Observer {

    public void updateSubtitle(java.util.List<app.model3.Contact> it) {
        this.viewModel.subtitle.postValue(MyApplication.getInstance().getString(R.string.Contacts21, app.textutil.DurationFormatter.INSTANCE.formatNumberWithCommas(it.size())));
    }

    public void filterContacts(final String it) {
        // An empty query resets each contact's matched-string state and posts the full allContacts
        // list itself rather than a copy, titled with the total count.
        if (it.length() == 0) {
            Iterable<Contact> contacts = this.viewModel.allContacts;

            for (Contact contact : contacts) {
                contact.initMatchedString();
            }

            this.viewModel.filteredContacts.postValue(this.viewModel.allContacts);
            this.viewModel.title.postValue(MyApplication.getInstance().getString(R.string.Contacts20, app.textutil.DurationFormatter.INSTANCE.formatNumberWithCommas(this.viewModel.allContacts.size())));
        } else {
            Iterable<Contact> contacts = this.viewModel.allContacts;
            Collection<Contact> matches = new ArrayList<Contact>();

            // Keeps allContacts order and only contacts for which isContain is true. For example,
            // 3 matches out of 120 contacts give a Contacts60 title with the count 3.
            for (Contact contact : contacts) {
                if (contact.isContain(it)) {
                    matches.add(contact);
                }
            }

            this.viewModel.filteredContacts.postValue((List<Contact>) matches);
            this.viewModel.title.postValue(MyApplication.getInstance().getString(R.string.Contacts60, app.textutil.DurationFormatter.INSTANCE.formatNumberWithCommas(matches.size())));
        }
    }

    @Override
    public final void onChanged(final Object it) {
        // Index 0 expects a List of Contact and any other index expects a String; a value of the
        // other type fails the cast with ClassCastException.
        switch (this.index) {
            case 0: {
                this.updateSubtitle((List<Contact>) it);
                return;
            }
            default: {
                this.filterContacts((String) it);
                return;
            }
        }
    }

    public SearchTextObserver(Tab2SearchFunctionViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    public final int index;
    public final Tab2SearchFunctionViewModel viewModel;
}
