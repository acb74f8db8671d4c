/*
 * Binds a contact search screen to a Tab2SearchFunctionActivity and its
 * Tab2SearchFunctionViewModel. Seven view-model LiveData values (selected contacts, empty state,
 * filtered contacts, title, subtitle, search query and has-selection) are observed in slots 0–6. A
 * change sets that slot's bit through onFieldChange, and the next executeBindings pass re-reads
 * only the affected values and updates the matching views; the activity's searchType supplies the
 * label, the action text, the colors and the record-off notice. Typing in the search box writes
 * back to searchQuery through the inverse listener. In onClick, back finishes the activity, clear
 * empties the query, and the action adds the selected contacts to a group, asks before deleting
 * them, or stores their numbers as the record-off list.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity;
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionViewModel;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import actions.AddedToGroupCallback;
import actions.DeleteConfirmedCallback;
import actions.RecordOffSetCallback;
import adapters.RootViewAdapter;
import app.analytics.Analytics;
import com.segment.analytics.Properties;
import app.model2.ContactActionType;
import constants.GroupType;
import app.model3.Contact;
import app.model3.ContactGroup;
import app.model3.PhoneNumber;
import app.events.TwoButtonDialog;
import callback.ClickListener;
import app.prefs.ContactManager;
import app.prefs.PrefKey;
import app.prefs.UserPrefs;
import ui.adapter.ListBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.collections.CollectionsKt;

public class Tab2SearchFunctionBinding extends SearchFunctionBinding implements ClickListener.ClickHandler {
    // Writes the edited search text back into the view model
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(Tab2SearchFunctionBinding.this.mboundView6);
            Tab2SearchFunctionViewModel viewModel = Tab2SearchFunctionBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> searchQuery = viewModel.searchQuery;
                if (searchQuery != null) {
                    searchQuery.setValue(text);
                }
            }
        }
    };
    // dirty flags: 0x1..0x40 view model live data, 0x80 activity, 0x100 view model, 0x200 initial bind
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ImageView imageBack;
    public final TextView textSubtitle;
    public final LinearLayout layoutContainer;
    public final TextView textLabel;
    public final TextView textRecordOff;
    public final ConstraintLayout constraintLayout;
    public final EditText mboundView6;
    public final ImageView imageClear;
    public final LinearLayout layoutBottom;
    public final TextView textTitle;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback23;

    public Tab2SearchFunctionBinding(DataBindingComponent bindingComponent, View root) {
        // 13 views are mapped and indices 0–12 are assigned below; 11 (the result list) and 3 (the
        // text used as the action button) go to the superclass as resultList and emptyText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private Tab2SearchFunctionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, matching local field ids 0–6 in onFieldChange.
        super(bindingComponent, root, 7, (RecyclerView) bindings[11], (TextView) bindings[3]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        imageBack = (ImageView) bindings[1];
        imageBack.setTag(null);
        textSubtitle = (TextView) bindings[10];
        textSubtitle.setTag(null);
        layoutContainer = (LinearLayout) bindings[12];
        layoutContainer.setTag(null);
        textLabel = (TextView) bindings[2];
        textLabel.setTag(null);
        textRecordOff = (TextView) bindings[4];
        textRecordOff.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[5];
        constraintLayout.setTag(null);
        mboundView6 = (EditText) bindings[6];
        mboundView6.setTag(null);
        imageClear = (ImageView) bindings[7];
        imageClear.setTag(null);
        layoutBottom = (LinearLayout) bindings[8];
        layoutBottom.setTag(null);
        textTitle = (TextView) bindings[9];
        textTitle.setTag(null);
        resultList.setTag(null);
        emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback24 = new ClickListener(this, 2);
        mCallback25 = new ClickListener(this, 3);
        mCallback23 = new ClickListener(this, 1);
        // rebind immediate
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Each id reads the activity at click time and does nothing when none is set; ids other
        // than 1–3 are ignored.
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId == 3) {
                    Tab2SearchFunctionActivity activity = this.searchFunctionActivity;
                    if (activity != null) {
                        // postValue hands the empty string to the main thread; once it is applied,
                        // the 0x20 path in executeBindings clears the search box and hides the
                        // clear icon.
                        activity.getViewModel().searchQuery.postValue("");
                    }
                }
            } else {
                Tab2SearchFunctionActivity activity = this.searchFunctionActivity;
                if (activity != null) {
                    ContactActionType searchType = activity.searchType;
                    // 0: add to group, 1: delete, 2: record off
                    int ordinal = searchType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Analytics analytics = Analytics.INSTANCE;
                                Properties properties = new Properties();
                                Tab2SearchFunctionViewModel searchViewModel = activity.getViewModel();
                                List<Contact> selected = searchViewModel.selectedContacts.getValue();
                                // The rate is the selected share of all contacts as a whole
                                // percent, truncated by the int cast: 3 selected of 12 gives
                                // 3/12*100 = 25, and 1 of 3 gives 33.33, recorded as 33. A null
                                // selection counts as 0.
                                Integer recordOffRate = (int) ((float) (selected == null ? 0 : selected.size()) / searchViewModel.allContacts.size()
                                        * 100.0F);
                                properties.putValue("recordOffRate", recordOffRate);
                                analytics.track("Tapped Auto Recording Set Button", properties);
                                Tab2SearchFunctionViewModel recordOffViewModel = activity.getViewModel();
                                RecordOffSetCallback response = new RecordOffSetCallback(activity);
                                UserPrefs prefs = recordOffViewModel.prefs;
                                PrefKey key = PrefKey.LIST_RECORD_OFF;
                                // Flattens every phone number of every selected contact into one
                                // list, and toSet then collapses duplicates, so a number shared by
                                // two contacts is stored once. With no selection, an empty set is
                                // stored under LIST_RECORD_OFF.
                                ArrayList numbers = new ArrayList<>();
                                Iterable contacts = (List<Contact>) recordOffViewModel.selectedContacts.getValue();
                                if (contacts != null) {
                                    for (Contact contact : (Iterable<Contact>) contacts) {
                                        Iterable numberList = contact.getNumberList();
                                        // Presizes each contact's list to the size of its number
                                        // list when that is a Collection, and to 10 otherwise.
                                        ArrayList contactNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numberList, 10));
                                        for (PhoneNumber phoneNumber : (Iterable<PhoneNumber>) numberList) {
                                            contactNumbers.add(phoneNumber.getNumber());
                                        }
                                        numbers.addAll(contactNumbers);
                                    }
                                }
                                prefs.put(key, CollectionsKt.toSet(numbers));
                                // The contact manager is refreshed after the preference is
                                // written, and the callback runs last, after both.
                                ContactManager.refresh(recordOffViewModel.contactManager, false, null, null, 7);
                                response.invoke();
                            }
                        } else {
                            // Nothing is deleted here: the dialog shows the selected count in its
                            // message, and only its confirm action runs DeleteConfirmedCallback
                            // with the activity.
                            TwoButtonDialog dialog = new TwoButtonDialog();
                            String title = activity.getString(R.string.Contacts47);
                            dialog.setTitle(title);
                            Object[] formatArgs = new Object[1];
                            Object selected = activity.getViewModel().selectedContacts.getValue();
                            formatArgs[0] = String.valueOf(((List) selected).size());
                            String message = activity.getString(R.string.Contacts50, formatArgs);
                            dialog.setMessage(message);
                            String confirmText = activity.getString(R.string.delete);
                            dialog.setConfirmText(confirmText);
                            dialog.setOnConfirm(new DeleteConfirmedCallback(activity));
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            dialog.show(supportFragmentManager);
                        }
                    } else {
                        ContactGroup group = activity.group;
                        // Adding to the favorite group, matched by id column, is also reported to
                        // analytics with status "add"; other groups are not tracked.
                        if (Intrinsics.areEqual(group.getIdColumnString(), GroupType.FAVORITE.idColumn)) {
                            Analytics analytics = Analytics.INSTANCE;
                            Properties properties = new Properties();
                            properties.putValue("status", "add");
                            analytics.track("Tapped Contacts Favorite Button", properties);
                        }
                        Tab2SearchFunctionViewModel searchViewModel = activity.getViewModel();
                        ContactGroup targetGroup = activity.group;
                        AddedToGroupCallback response = new AddedToGroupCallback(activity);
                        Iterable contacts = (List<Contact>) searchViewModel.selectedContacts.getValue();
                        if (contacts != null) {
                            // Each selected contact is added to the activity's group, with a
                            // refresh after every add; the callback then runs once, even when
                            // nothing was selected.
                            for (Contact contact : (Iterable<Contact>) contacts) {
                                searchViewModel.contactManager.addToGroup(contact, targetGroup);
                                ContactManager.refresh(searchViewModel.contactManager, false, null, null, 7);
                            }
                        }
                        response.invoke();
                    }
                }
            }
        } else {
            Activity activity = this.searchFunctionActivity;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Tab2SearchFunctionActivity searchFunctionActivity = this.searchFunctionActivity;
        Tab2SearchFunctionViewModel viewModel = this.viewModel;
        // 0x280 is the activity bit plus the initial-bind bit. searchType's title color, label
        // resource and button text resource are read only then, and a missing activity or
        // searchType gives 0 for all three.
        long activityDirty = dirtyFlags & 0x280L;
        int titleRes;
        int buttonTextRes;
        int recordOffVisibility;
        ContactActionType searchType;
        int titleColor;
        if (activityDirty != 0L) {
            if (searchFunctionActivity != null) {
                searchType = searchFunctionActivity.searchType;
            } else {
                searchType = null;
            }
            if (searchType != null) {
                titleColor = searchType.titleColor;
                titleRes = searchType.titleRes;
                buttonTextRes = searchType.buttonTextRes;
            } else {
                buttonTextRes = 0;
                titleRes = 0;
                titleColor = 0;
            }
            boolean isRecordOff = searchType == ContactActionType.RECORD_OFF;
            if (activityDirty != 0L) {
                dirtyFlags |= isRecordOff ? 2097152L : 1048576L;
            }
            // Visibility 0 is visible and 8 is gone, so the record-off notice shows only for
            // RECORD_OFF.
            recordOffVisibility = isRecordOff ? 0 : 8;
        } else {
            buttonTextRes = 0;
            recordOffVisibility = 0;
            titleRes = 0;
            titleColor = 0;
            searchType = null;
        }
        String searchQuery;
        int clearVisibility;
        String subtitle;
        int emptyStateVisibility;
        int contentVisibility;
        int subtitleVisibility;
        List filteredContacts;
        boolean hasSelection;
        String title;
        // 0x3ff covers every input bit. Each mask below is the slot's own bit combined with 0x100
        // (view model) and 0x200 (initial bind), so a new view model re-reads and re-registers all
        // seven slots.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            long selectedDirty = dirtyFlags & 0x301L;
            if (selectedDirty != 0L) {
                LiveData selectedContacts;
                if (viewModel != null) {
                    selectedContacts = viewModel.selectedContacts;
                } else {
                    selectedContacts = null;
                }
                // Registers slot 0 against the current view model's LiveData, replacing the
                // previous one; a null view model drops the observation.
                updateLiveDataRegistration(0, selectedContacts);
                List selectedList;
                if (selectedContacts != null) {
                    selectedList = (List) selectedContacts.getValue();
                } else {
                    selectedList = null;
                }
                // A null list counts as size 0, so the subtitle is shown only when at least one
                // contact is selected.
                boolean hasSelected = (selectedList != null ? selectedList.size() : 0) > 0;
                if (selectedDirty != 0L) {
                    dirtyFlags |= hasSelected ? 2048L : 1024L;
                }
                subtitleVisibility = hasSelected ? 0 : 8;
            } else {
                subtitleVisibility = 0;
            }
            long emptyStateDirty = dirtyFlags & 0x302L;
            if (emptyStateDirty != 0L) {
                LiveData emptyState;
                if (viewModel != null) {
                    emptyState = viewModel.emptyState;
                } else {
                    emptyState = null;
                }
                updateLiveDataRegistration(1, emptyState);
                // safeUnbox turns a null Boolean into false. With no value, the search bar, bottom
                // bar and result list show and the empty-state container is hidden; true swaps the
                // two sides.
                boolean isEmptyState = ViewDataBinding.safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);
                if (emptyStateDirty != 0L) {
                    long withVisibilityFlag;
                    long withContentFlag;
                    if (isEmptyState) {
                        withVisibilityFlag = dirtyFlags | 0x2000L;
                        withContentFlag = 524288L;
                    } else {
                        withVisibilityFlag = dirtyFlags | 0x1000L;
                        withContentFlag = 262144L;
                    }
                    dirtyFlags = withVisibilityFlag | withContentFlag;
                }
                contentVisibility = isEmptyState ? 8 : 0;
                emptyStateVisibility = isEmptyState ? 0 : 8;
            } else {
                contentVisibility = 0;
                emptyStateVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData filtered;
                if (viewModel != null) {
                    filtered = viewModel.filteredContacts;
                } else {
                    filtered = null;
                }
                updateLiveDataRegistration(2, filtered);
                if (filtered != null) {
                    filteredContacts = (List) filtered.getValue();
                } else {
                    filteredContacts = null;
                }
            } else {
                filteredContacts = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.subtitle;
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            long searchQueryDirty = dirtyFlags & 0x320L;
            if (searchQueryDirty != 0L) {
                LiveData searchQueryData;
                if (viewModel != null) {
                    searchQueryData = viewModel.searchQuery;
                } else {
                    searchQueryData = null;
                }
                updateLiveDataRegistration(5, searchQueryData);
                if (searchQueryData != null) {
                    searchQuery = (String) searchQueryData.getValue();
                } else {
                    searchQuery = null;
                }
                // A null query counts as empty and hides the clear icon; any text of length 1 or
                // more shows it.
                boolean isQueryEmpty = (searchQuery != null ? searchQuery.length() : 0) == 0;
                if (searchQueryDirty != 0L) {
                    dirtyFlags |= isQueryEmpty ? 131072L : 65536L;
                }
                clearVisibility = isQueryEmpty ? 8 : 0;
            } else {
                searchQuery = null;
                clearVisibility = 0;
            }
            // 0x3c0 also includes the activity bit, because the button color below depends on
            // searchType as well as on hasSelection.
            long hasSelectionDirty = dirtyFlags & 0x3c0L;
            if (hasSelectionDirty != 0L) {
                LiveData hasSelectionData;
                if (viewModel != null) {
                    hasSelectionData = viewModel.hasSelection;
                } else {
                    hasSelectionData = null;
                }
                updateLiveDataRegistration(6, hasSelectionData);
                hasSelection = ViewDataBinding.safeUnbox(hasSelectionData != null ? (Boolean) hasSelectionData.getValue() : null);
                if (hasSelectionDirty != 0L) {
                    // These bits record which color branch applies: 0x8000 with a selection and
                    // 0x4000 without one.
                    if (hasSelection) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                hasSelection = false;
            }
        } else {
            subtitle = null;
            searchQuery = null;
            filteredContacts = null;
            title = null;
            hasSelection = false;
            subtitleVisibility = 0;
            contentVisibility = 0;
            emptyStateVisibility = 0;
            clearVisibility = 0;
        }
        int buttonColor;
        // searchType is read again here because the first block reads it only when the activity or
        // initial-bind bit is set. Without a selection the action text takes
        // searchType.buttonColor; with one, it takes titleColor.
        if ((dirtyFlags & 0xc000L) != 0L) {
            if (searchFunctionActivity != null) {
                searchType = searchFunctionActivity.searchType;
            }
            if ((dirtyFlags & 0x4000L) != 0L && searchType != null) {
                buttonColor = searchType.buttonColor;
            } else {
                buttonColor = 0;
            }
            if ((dirtyFlags & 0x8000L) != 0L && searchType != null) {
                titleColor = searchType.titleColor;
            }
        } else {
            buttonColor = 0;
        }
        long colorDirty = dirtyFlags & 0x3c0L;
        // The net result is that emptyText gets titleColor while something is selected and
        // buttonColor otherwise. When none of the activity, view-model, has-selection or
        // initial-bind bits is set, no color is applied.
        if (colorDirty != 0L) {
            if (hasSelection) {
                buttonColor = titleColor;
            }
        } else {
            buttonColor = 0;
        }
        // On the initial bind only, this applies the root adapter, the three click listeners and
        // the search box's text watcher, which feeds mboundView6androidTextAttrChanged.
        if ((dirtyFlags & 0x200L) != 0L) {
            RootViewAdapter.bindRoot(mboundView0);
            imageBack.setOnClickListener(mCallback23);
            TextViewBindingAdapter.setTextWatcher(mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            imageClear.setOnClickListener(mCallback25);
            emptyText.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(textSubtitle, subtitle);
        }
        if ((0x280L & dirtyFlags) != 0L) {
            textSubtitle.setTextColor(titleColor);
            textLabel.setText(titleRes);
            textRecordOff.setVisibility(recordOffVisibility);
            emptyText.setText(buttonTextRes);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            textSubtitle.setVisibility(subtitleVisibility);
        }
        // The empty-state container is shown against the search bar, bottom bar and result list,
        // so exactly one side is visible after each update.
        if ((dirtyFlags & 0x302L) != 0L) {
            layoutContainer.setVisibility(emptyStateVisibility);
            constraintLayout.setVisibility(contentVisibility);
            layoutBottom.setVisibility(contentVisibility);
            resultList.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, searchQuery);
            imageClear.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(textTitle, title);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // Hands the filtered list, which may be null, to ListBindingAdapter for the result
            // list.
            ListBindingAdapter.setItems(resultList, filteredContacts);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // The action is enabled only while hasSelection is true; mask 0x340 leaves out the
            // activity bit because enabling does not depend on searchType.
            emptyText.setEnabled(hasSelection);
        }
        if (colorDirty != 0L) {
            emptyText.setTextColor(buttonColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from the moment a change arrives until the pass that clears
        // the bits.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Leaves only the initial-bind bit 0x200, which every mask includes, so the scheduled pass
        // reapplies all values, listeners and the text watcher.
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change. Slot n sets bit 1<<n, so slot 6 (hasSelection) sets
        // 0x40, and any other fieldId or an unknown slot returns false.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public void setSearchFunctionActivity(Tab2SearchFunctionActivity searchFunctionActivity) {
        // Sets bit 0x80 after storing the activity, so the scheduled pass re-reads the label,
        // colors, action text and record-off visibility that depend on searchType.
        this.searchFunctionActivity = searchFunctionActivity;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(Tab2SearchFunctionViewModel viewModel) {
        // Sets bit 0x100, which is in every LiveData mask, so the next pass re-registers all seven
        // slots against the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
