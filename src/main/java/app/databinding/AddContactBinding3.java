/*
 * Binds the add-contact screen. It copies values from an AddContactViewModel and an
 * AddContactActivity onto a header include, three single-field editor includes, a saving
 * indicator, a group-summary text and a number list. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the sources whose bits are set, re-registers the five observed LiveData slots,
 * pushes values to the views and then runs the included bindings. Clicking the group-summary text
 * goes through onClick, which opens the group picker.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;
import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.adapter.ListBindingAdapter;
import callback.ClickListener;
import app.model3.EditTextModel;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddContactBinding3 extends AddContactBinding implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings which layouts are included inside the view in slot 1 and which slots (6–9)
     * their bindings take; the constructor's casts of bindings[6] to bindings[9] depend on this
     * order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_activity_header_popup", "view_edittext", "view_edittext", "view_edittext"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.view_activity_header_popup,
                R.layout.view_edittext,
                R.layout.view_edittext,
                R.layout.view_edittext});
        // Maps views that have an id but no binding expression to slots 10–12, which the
        // constructor passes to the superclass as the three Space views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focusName, 10);
        sViewsWithIds.put(R.id.focusPosition, 11);
        sViewsWithIds.put(R.id.focusCompany, 12);
    }
    

    /**
     * Bindings of the included layouts. Each is registered with setContainedBinding, and
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to
     * them.
     */
    @Nullable
    public final AlertDialogBinding mboundView1;
    @Nullable
    public final SingleEditBinding mboundView11;
    @Nullable
    public final SingleEditBinding mboundView12;
    @Nullable
    public final SingleEditBinding mboundView13;

    /**
     * Pending-change bitmask, guarded by this: 0x1 errorMessage, 0x2 isSaving, 0x4 isLoading, 0x8
     * groupsLiveData, 0x10 numberList (LiveData slots 0–4), 0x20 activity, 0x40 viewModel, 0x80
     * full rebind. It starts at -1, and the constructor's invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;

    // Views
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    /**
     * Listener attached to mboundView5 during a full rebind; clicks reach onClick below.
     */
    public final View.OnClickListener mCallback175;

    public AddContactBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 13 views and included bindings under root in one pass, using the two static
        // maps above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddContactBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 5 is the number of observable local slots, matching the ids 0–4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (Space) bindings[12]
            , (Space) bindings[10]
            , (Space) bindings[11]
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[0]
            );
        ((LinearLayout) bindings[1]).setTag(null);
        mboundView1 = (AlertDialogBinding) bindings[6];
        setContainedBinding(mboundView1);
        mboundView11 = (SingleEditBinding) bindings[7];
        setContainedBinding(mboundView11);
        mboundView12 = (SingleEditBinding) bindings[8];
        setContainedBinding(mboundView12);
        mboundView13 = (SingleEditBinding) bindings[9];
        setContainedBinding(mboundView13);
        TextView tv = (TextView) bindings[2];
        tv.setTag(null);
        mboundView2 = tv;
        TextView tv1 = (TextView) bindings[4];
        tv1.setTag(null);
        mboundView4 = tv1;
        TextView tv2 = (TextView) bindings[5];
        tv2.setTag(null);
        mboundView5 = tv2;
        this.contactList.setTag(null);
        this.scrollView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // The 1 is handed to ClickListener; onClick here ignores both of its arguments.
        mCallback175 = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pushes every value, including the
        // one-time setup guarded by 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 is part of every source mask in executeBindings, so
            // this one bit forces a full refresh and makes any older bits redundant.
            mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own flags, so each is invalidated separately before the
        // rebind is requested.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once its own flags are clear, the screen still counts as pending while any include has
        // work left.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0
        // errorMessage through 4 numberList); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsSaving((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelGroupsLiveData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelNumberList((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears only in mask 0xc9, so an error-message change re-runs the groups block,
     * which then decides whether the message is shown.
     */
    private boolean onChangeViewModelErrorMessage(MutableLiveData r, int fieldId) {
        // LiveData observers report changes with fieldId 0, so any other id is ignored and false
        // is returned; the four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(MutableLiveData r, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData r, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both masks 0xc8 and 0xc9, so a groups change refreshes the summary text and
     * its visibility.
     */
    private boolean onChangeViewModelGroupsLiveData(MutableLiveData r, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberList(MutableLiveData r, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(@Nullable AddContactActivity Activity) {
        // Bit 0x20 appears only in mask 0xa0, so a new activity updates just the header's dialog;
        // onClick reads the activity field at click time.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddContactViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask, so replacing the view model re-reads and
        // re-registers all five LiveData fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: changes that arrive while the views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean viewModelIsSavingSafeUnboxViewModelIsSavingGetValue = false;
            String viewModelIsLoadingTitle = null;
            boolean viewModelGroupsLiveDataGetValueIsEmpty = false;
            boolean viewModelGroupsLiveDataGetValueIsNotEmpty = false;
            EditTextModel viewModelNameField = null;
            EditTextModel viewModelPositionField = null;
            EditTextModel viewModelCompanyField = null;
            ArrayList viewModelNumberListGetValue = null;
            String viewModelErrorMessageGetValue1 = null;
            AddContactActivity activity = this.activity;
            AddContactViewModel viewModel = this.viewModel;

        // 0xdf covers every source bit except activity; when only the activity changed, none of
        // the view-model reads below run.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.isSaving
                    LiveData viewModelIsSaving = (viewModel != null) ? viewModel.isSaving : null;
                    // Moves the slot-1 observer to the current isSaving LiveData, or drops it when
                    // that is null, so later changes call onChangeViewModelIsSaving. safeUnbox
                    // turns a null value into false.
                    updateLiveDataRegistration(1, viewModelIsSaving);

                    // read safeUnbox(viewModel.isSaving.getValue())
                    viewModelIsSavingSafeUnboxViewModelIsSavingGetValue = ViewDataBinding.safeUnbox((viewModelIsSaving != null) ? (Boolean) viewModelIsSaving.getValue() : null);
            }
            // A true isLoading picks R.string.editContact; false or null picks
            // R.string.Contacts31. The result becomes the header's message.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.isLoading
                    LiveData viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
                    updateLiveDataRegistration(2, viewModelIsLoading);

                    // read safeUnbox(viewModel.isLoading.getValue())
                    boolean viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? (Boolean) viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.isLoading.getValue() ? @string/editContact : @string/Contacts31
                    viewModelIsLoadingTitle = getRoot().getResources().getString(
                            viewModelIsLoadingSafeUnboxViewModelIsLoadingGetValue ? R.string.editContact : R.string.Contacts31);
            }
            // 0xc9 includes the errorMessage bit because the text set below depends on both
            // values. A null list leaves IsEmpty false, so it is handled like a non-empty one: bit
            // 0x400 is set and the error message is read.
            if ((dirtyFlags & 0xc9L) != 0) {

                    // read viewModel.groupsLiveData
                    LiveData viewModelGroupsLiveData = (viewModel != null) ? viewModel.groupsLiveData : null;
                    updateLiveDataRegistration(3, viewModelGroupsLiveData);

                    // read viewModel.groupsLiveData.getValue()
                    List viewModelGroupsLiveDataGetValue = (viewModelGroupsLiveData != null) ? (List) viewModelGroupsLiveData.getValue() : null;

                    // read viewModel.groupsLiveData.getValue().isEmpty()
                    if (viewModelGroupsLiveDataGetValue != null) {
                        viewModelGroupsLiveDataGetValueIsEmpty = viewModelGroupsLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0xc9L) != 0) {
                    // Bits 0x800 (empty) and 0x400 (not empty) live only in this pass's local
                    // copy; 0x400 decides below whether errorMessage is read at all.
                    if(viewModelGroupsLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Visibility uses 0xc8, which lacks the errorMessage bit, so an error-message
                // change alone leaves the visibility as it was.
                if ((dirtyFlags & 0xc8L) != 0) {
                    // read !viewModel.groupsLiveData.getValue().isEmpty()
                    viewModelGroupsLiveDataGetValueIsNotEmpty = !viewModelGroupsLiveDataGetValueIsEmpty;
                }
            }
            // The three field models are not observed. They are re-read only when the view model
            // changes or on a full rebind, and with a null view model the editors get null items.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {

                    // read viewModel.nameField
                    viewModelNameField = viewModel.nameField;

                    // read viewModel.positionField
                    viewModelPositionField = viewModel.positionField;

                    // read viewModel.companyField
                    viewModelCompanyField = viewModel.companyField;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.numberList
                    LiveData viewModelNumberList1 = (viewModel != null) ? viewModel.numberList : null;
                    // Slot 4 tracks numberList; its current ArrayList, or null, goes to the
                    // RecyclerView through ListBindingAdapter.
                    updateLiveDataRegistration(4, viewModelNumberList1);

                    // read viewModel.numberList.getValue()
                    viewModelNumberListGetValue = (viewModelNumberList1 != null) ? (ArrayList) viewModelNumberList1.getValue() : null;
            }
        }
        // the error message is only observed while the group list is not empty
        if ((dirtyFlags & 0x400L) != 0) {

                // read viewModel.errorMessage
                LiveData viewModelErrorMessage = (viewModel != null) ? viewModel.errorMessage : null;
                updateLiveDataRegistration(0, viewModelErrorMessage);

                // read viewModel.errorMessage.getValue()
                viewModelErrorMessageGetValue1 = (viewModelErrorMessage != null) ? (String) viewModelErrorMessage.getValue() : null;
        }
        // Example: with an empty group list, mboundView5 gets R.string.Contacts38 and visibility
        // false. With one group and errorMessage "x", it gets "x" and visibility true.
        if ((dirtyFlags & 0xc9L) != 0) {

                // read viewModel.groupsLiveData.getValue().isEmpty() ? @string/Contacts38 : viewModel.errorMessage.getValue()
                if (viewModelGroupsLiveDataGetValueIsEmpty) {
                    viewModelErrorMessageGetValue1 = this.mboundView5.getResources().getString(R.string.Contacts38);
                }
        } else {
            viewModelErrorMessageGetValue1 = null;
        }
        // Mask 0xa0: full rebind or a new activity.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.mboundView1.setDialog(activity);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                this.mboundView1.setMessage(viewModelIsLoadingTitle);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                this.mboundView11.setItem(viewModelNameField);
                this.mboundView12.setItem(viewModelPositionField);
                this.mboundView13.setItem(viewModelCompanyField);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewExtensions.setVisible(this.mboundView2, viewModelIsSavingSafeUnboxViewModelIsSavingGetValue);
        }
        // Runs only on a full rebind: mboundView4 is set not visible, mboundView5 gets the click
        // listener and the activated state, and the scroll view gets status-bar padding, so none
        // of this is redone on data changes.
        if ((dirtyFlags & 0x80L) != 0) {
                ViewExtensions.setVisible(this.mboundView4, false);
                this.mboundView5.setOnClickListener(mCallback175);
                this.mboundView5.setActivated(true);
                ViewExtensions.applyStatusBarPadding(this.scrollView);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorMessageGetValue1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ViewExtensions.setVisible(this.mboundView5, viewModelGroupsLiveDataGetValueIsNotEmpty);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ListBindingAdapter.setItems(this.contactList, viewModelNumberListGetValue);
        }
        // Included bindings run after their variables were set above, so their views reflect this
        // pass before this method returns.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // The activity is read when clicked; without one, the click does nothing.
        AddContactActivity activity = this.activity;
        if (activity != null) {
            // open the group picker with a copy of the current groups
            ActivityNavigator navigator = new ActivityNavigator(activity, null);
            // Groups come from the activity's own view model rather than the viewModel field. They
            // are copied into a new ArrayList before going into the "data" extra, so the picker
            // gets a separate list.
            Object groups = activity.getViewModel().groupsLiveData.getValue();
            ArrayList viewModelGroupsLiveDataGetValueJavaUtilCollectionArrayList = new ArrayList<>((Collection) groups);
            ActivityNavigator.MyIntent intent = navigator.new MyIntent(GroupSetActivity.class, false, false, 6);
            intent.putExtra("data", viewModelGroupsLiveDataGetValueJavaUtilCollectionArrayList);
            // The picker is started for a result with request code 101.
            intent.startForResult(101);
        }
    }
}
