/*
 * Binds the screen for removing contacts from a group to an activity and its view model, and runs
 * the screen's three click actions. Setters and LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, rereads
 * only the values the bits mark, re-registers observers on the LiveData it read, and pushes text,
 * visibility and list items into the views. The search field is two-way: the view model's query
 * fills its text, and a text watcher writes edits back. Clicks arrive as numeric ids from
 * ClickListener instances, and onClick uses them to close the screen, clear the search or remove
 * the selected contacts from the group.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberActivity;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberViewModel;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.segment.analytics.Properties;

import app.analytics.Analytics;
import ui.adapter.ListBindingAdapter;
import callback.ClickListener;
import app.prefs.ContactManager;
import kotlin.jvm.internal.Intrinsics;
import app.model3.Contact;
import app.model3.ContactGroup;
import app.textutil.AppTextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeleteGroupMemberBinding2 extends DeleteGroupMemberBinding implements ClickListener.ClickHandler {

    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView groupNameView;
    public final EditText searchInput;
    public final ImageView clearSearchButton;
    public final TextView countView;
    /**
     * The id given to each ClickListener picks the onClick branch, not the field name: mCallback24
     * is 1 (back, finishes), mCallback25 is 2 (remove members, attached to emptyText) and
     * mCallback23 is 3 (clear search).
     */
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback25;
    // inverse binding: writes the search text back into viewModel.query
    public InverseBindingListener queryandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // If there is no view model or no query, the typed text is dropped. LiveData.setValue
            // must run on the main thread, which is where text watchers fire.
            String value = TextViewBindingAdapter.getTextString(searchInput);
            DeleteGroupMemberViewModel vModel = viewModel;
            boolean productionCondition = vModel != null;

            if (productionCondition) {
                MutableLiveData<String> query = vModel.query;
                boolean isNonNull = query != null;
                if (isNonNull) {
                    query.setValue(value);
                }
            }
        }
    };
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public DeleteGroupMemberBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an 8-slot array indexed by binding
        // position, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private DeleteGroupMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, matching the slot numbers used by
        // updateLiveDataRegistration and onFieldChange. Slots 7 and 3 go to the superclass, which
        // exposes them as memberList and emptyText.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag removes the binding marker that mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.groupNameView = (TextView) bindings[2];
        this.groupNameView.setTag(null);
        this.searchInput = (EditText) bindings[4];
        this.searchInput.setTag(null);
        this.clearSearchButton = (ImageView) bindings[5];
        this.clearSearchButton.setTag(null);
        this.countView = (TextView) bindings[6];
        this.countView.setTag(null);
        this.memberList.setTag(null);
        this.emptyText.setTag(null);
        // Storing this binding under R.id.dataBinding lets the root view be mapped back to it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new ClickListener(this, 3);
        mCallback24 = new ClickListener(this, 1);
        mCallback25 = new ClickListener(this, 2);
        // Schedules the first bind with only 0x20 set. Every mask in executeBindings includes
        // 0x20, so all views get filled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside the lock. A change raised while binding then sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteGroupMemberActivity deleteGroupMemberActivity = this.deleteGroupMemberActivity;
        String groupNameDeleteGroupMemberActivityGroupName = null;
        List allContactsDeleteGroupMemberViewModelAllContacts = null;
        String countTextDeleteGroupMemberViewModelCountText = null;
        DeleteGroupMemberViewModel viewModel = this.viewModel;
        ContactGroup deleteGroupMemberActivityGroup = null;
        int queryDeleteGroupMemberViewModelQueryGetLengthViewGONEViewVISIBLE = 0;
        LiveData viewModelAllContacts = null;
        LiveData<String> viewModelCountText = null;
        boolean queryDeleteGroupMemberViewModelQueryIsEmpty = false;
        LiveData<String> viewModelQuery = null;
        String queryDeleteGroupMemberViewModelQuery = null;

        // 0x28 means the activity changed or a full rebind is due. A null activity or group leaves
        // the name null, which empties groupNameView.
        if ((dirtyFlags & 0x28L) != 0) {

                if (deleteGroupMemberActivity != null) {
                    // read deleteGroupMemberActivity.group
                    deleteGroupMemberActivityGroup = deleteGroupMemberActivity.group;
                }

                if (deleteGroupMemberActivityGroup != null) {
                    // read deleteGroupMemberActivity.group.name
                    groupNameDeleteGroupMemberActivityGroupName = deleteGroupMemberActivityGroup.getName();
                }
        }
        // 0x37 covers the three LiveData bits, the view model bit and full rebind. Each inner
        // block below rereads only its own value.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allContacts
                        viewModelAllContacts = viewModel.filteredContacts;
                    }
                    // Slot 0 observes filteredContacts. With no view model, null is registered,
                    // which releases any earlier observer. Later changes return through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelAllContacts);

                    if (viewModelAllContacts != null) {
                        // read viewModel.allContacts.getValue()
                        allContactsDeleteGroupMemberViewModelAllContacts = (List) viewModelAllContacts.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countText
                        viewModelCountText = viewModel.countText;
                    }
                    // Slot 1 observes countText. A null LiveData or value leaves countView empty.
                    updateLiveDataRegistration(1, viewModelCountText);

                    if (viewModelCountText != null) {
                        // read viewModel.countText.getValue()
                        countTextDeleteGroupMemberViewModelCountText = viewModelCountText.getValue();
                    }
                }
                // Slot 2 observes query, and a null value counts as empty. Null or "" gives length
                // 0, so the clear button is GONE; "ab" gives length 2, so it is VISIBLE.
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.query;
                    }
                    updateLiveDataRegistration(2, viewModelQuery);

                    if (viewModelQuery != null) {
                        // read viewModel.query.getValue()
                        queryDeleteGroupMemberViewModelQuery = viewModelQuery.getValue();
                    }

                    // read (viewModel.query.getValue()).length() == 0
                    queryDeleteGroupMemberViewModelQueryIsEmpty = ((queryDeleteGroupMemberViewModelQuery != null) ? queryDeleteGroupMemberViewModelQuery.length() : 0) == 0;
                    if ((dirtyFlags & 0x34L) != 0) {
                        if (queryDeleteGroupMemberViewModelQueryIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read (viewModel.query.getValue()).length() == 0 ? View.GONE : View.VISIBLE
                    queryDeleteGroupMemberViewModelQueryGetLengthViewGONEViewVISIBLE = (queryDeleteGroupMemberViewModelQueryIsEmpty) ? View.GONE : View.VISIBLE;
                }
        }
        // Runs only on a full rebind (0x20). The layout hook, the click listeners and the text
        // watcher depend on no bound value, so they are attached once.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setHideNavigationWhenKeyboard(this.rootLayout);
            this.backButton.setOnClickListener(mCallback24);
            // The watcher's after-change hook calls queryandroidTextAttrChanged, which carries
            // user edits into query.
            TextViewBindingAdapter.setTextWatcher(this.searchInput,
                    null, null, null, queryandroidTextAttrChanged);
            this.clearSearchButton.setOnClickListener(mCallback23);
            this.emptyText.setOnClickListener(mCallback25);
        }
        // TextViewBindingAdapter.setText skips text that equals the current text. So when the
        // watcher has just stored a value in query, the rebind does not rewrite the field or start
        // a loop.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, queryDeleteGroupMemberViewModelQuery);
            this.clearSearchButton.setVisibility(queryDeleteGroupMemberViewModelQueryGetLengthViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.groupNameView, groupNameDeleteGroupMemberActivityGroupName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.countView, countTextDeleteGroupMemberViewModelCountText);
        }
        // Passes the current filtered list, which may be null, to ListBindingAdapter for
        // memberList.
        if ((dirtyFlags & 0x31L) != 0) {

            ListBindingAdapter.setItems(this.memberList, allContactsDeleteGroupMemberViewModelAllContacts);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: a full rebind rereads every value anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. A handler that
        // returns true marks its value dirty, and the framework then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllContacts((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCountText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuery((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllContacts(MutableLiveData ViewModelAllContacts, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks
        // filteredContacts dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(MutableLiveData<String> ViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(MutableLiveData<String> ViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setDeleteGroupMemberActivity(DeleteGroupMemberActivity DeleteGroupMemberActivity) {
        // 0x8 reruns only the group-name binding, via mask 0x28.
        this.deleteGroupMemberActivity = DeleteGroupMemberActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setViewModel(DeleteGroupMemberViewModel ViewModel) {
        // 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model rereads all three LiveData
        // and re-registers their observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The try covers every branch. Checked exceptions from applyBatch, which onClick cannot
        // declare, leave through rethrow.
        try {
        switch(sourceId) {
            // Id 1, the back button: closes the screen. With no activity, the click does nothing.
            case 1: {
                // localize variables for thread safety
                // deleteGroupMemberActivity
                DeleteGroupMemberActivity deleteGroupMemberActivity = this.deleteGroupMemberActivity;
                // deleteGroupMemberActivity != null
                boolean deleteGroupMemberActivityJavaLangObjectNull = false;

                deleteGroupMemberActivityJavaLangObjectNull = (deleteGroupMemberActivity) != (null);
                if (deleteGroupMemberActivityJavaLangObjectNull) {

                    deleteGroupMemberActivity.finish();
                }
                break;
            }
            // Id 2, attached to emptyText: removes the selected contacts from the activity's
            // group, reloads contacts, shows a toast and closes the screen.
            case 2: {
                // localize variables for thread safety
                // deleteGroupMemberActivity
                DeleteGroupMemberActivity deleteGroupMemberActivity = this.deleteGroupMemberActivity;
                // deleteGroupMemberActivity != null
                boolean deleteGroupMemberActivityJavaLangObjectNull = false;

                deleteGroupMemberActivityJavaLangObjectNull = (deleteGroupMemberActivity) != (null);
                if (deleteGroupMemberActivityJavaLangObjectNull) {

                    ContactGroup group = deleteGroupMemberActivity.group;
                    String idColumnString = group.getIdColumnString();
                    app.model2.ContactGroup favorite = app.model2.ContactGroup.FAVORITE;
                    // The analytics event fires only when the group's id string equals the
                    // built-in favorites id.
                    if (Intrinsics.areEqual(idColumnString, favorite.id)) {
                        Analytics tracker = Analytics.INSTANCE;
                        Properties properties = new Properties();
                        properties.put("status", "delete");
                        tracker.track("Tapped Contacts Favorite Button", properties);
                    }
                    DeleteGroupMemberViewModel model = deleteGroupMemberActivity.getViewModel();
                    ContactGroup selectedGroup = deleteGroupMemberActivity.group;
                    ContactManager contactManager = model.repositoryContacts;
                    Iterable contacts = model.selected;
                    // the favorites group is left by unstarring; other groups by deleting the membership rows
                    if (Intrinsics.areEqual(selectedGroup.getIdColumnString(), favorite.id)) {
                        for (Contact contact : (Iterable<Contact>) contacts) {
                            contactManager.setFavorite(contact, false);
                        }
                    } else {
                        // Builds one delete per raw contact id, not per contact, so a contact with
                        // two raw ids yields two operations. Each deletes that raw contact's
                        // group-membership data row whose data1 equals the group's getIdFirst
                        // value.
                        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        Iterator iterator = contacts.iterator();
                        while (iterator.hasNext()) {
                            for (String rawContactId : ((Contact) iterator.next()).getRawContactId()) {
                                operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                                        .withSelection("raw_contact_id = ? AND mimetype = ? AND data1 = ?",
                                        new String[]{rawContactId, "vnd.android.cursor.item/group_membership", selectedGroup.getIdFirst()})
                                        .build());
                            }
                        }
                        ContentResolver contentResolver = contactManager.context.getContentResolver();
                        // With no resolver the batch is skipped, but the reload, toast and finish
                        // below still run.
                        if (contentResolver != null) {
                            // The whole batch goes to the contacts provider authority. If it
                            // fails, the exception leaves onClick through rethrow, so the reload,
                            // toast and finish do not run.
                            contentResolver.applyBatch("com.android.contacts", operations);
                        }
                    }
                    // All three arguments take their declared defaults.
                    contactManager.requestContacts(false, null, null);
                    String string = deleteGroupMemberActivity.getString(R.string.Contacts64);
                    AppTextUtils.showToast(string);
                    deleteGroupMemberActivity.finish();
                }
                break;
            }
            // Id 3, the clear button: posts "" to query. The field then empties through the bound
            // text, and the next bind hides the button. postValue applies the value on the main
            // thread later, not at once.
            case 3: {
                // localize variables for thread safety
                // deleteGroupMemberActivity
                DeleteGroupMemberActivity deleteGroupMemberActivity = this.deleteGroupMemberActivity;
                // deleteGroupMemberActivity != null
                boolean deleteGroupMemberActivityJavaLangObjectNull = false;
                // deleteGroupMemberActivity.getViewModel()
                DeleteGroupMemberViewModel deleteGroupMemberActivityViewModel = null;
                // deleteGroupMemberActivity.getViewModel().query
                MutableLiveData<String> deleteGroupMemberActivityViewModelQuery = null;

                deleteGroupMemberActivityJavaLangObjectNull = (deleteGroupMemberActivity) != (null);
                if (deleteGroupMemberActivityJavaLangObjectNull) {

                    deleteGroupMemberActivityViewModel = deleteGroupMemberActivity.getViewModel();
                    deleteGroupMemberActivityViewModelQuery = deleteGroupMemberActivityViewModel.query;

                    deleteGroupMemberActivityViewModelQuery.postValue("");
                }
                break;
            }
        }
        } catch (Throwable thrown) {
            // rethrow throws its argument itself. Writing "throw" here only tells the compiler
            // this path ends.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (from applyBatch) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so a checked exception passes through as
        // if T were unchecked at the call site.
        throw (T) thrown;
    }
}
