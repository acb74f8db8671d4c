/*
 * Binds one contact search row: the contact's name and number, a check box for its selection
 * state, and click handling that reports selections to the search activity. Three setters feed it:
 * viewModel (the contact, bit 1), checked (bit 2) and activity (bit 4), while bit 8 means a full
 * refresh. executeBindings copies and clears these bits and rebinds only the views whose inputs
 * changed. onClick reads viewModel and activity when the click arrives, so the activity bit drives
 * no view update.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.model3.Contact;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ContactSearchItemBinding extends Tab2SearchFunctionBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps the line view's id to binding index 5, so mapBindings stores that view even though no
     * expression binds it.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView1;
    public final TextView mboundView2;
    public final View.OnClickListener mCallback55;
    public final View.OnClickListener mCallback56;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.line, 5);
    }

    public ContactSearchItemBinding(DataBindingComponent component, View root) {
        // Six views are mapped: 0 the root, 1 the row container, 2 the check box, 3 the name text,
        // 4 the number text and 5 the line.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once, since the superclass already needs some of them
    private ContactSearchItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The check box, line and name text go to the superclass, which exposes them as fields
        // such as checkBox and textView.
        super(component, root, 0, (CheckBox) bindings[2], (View) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.checkBox.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.mboundView2 = textView;
        textView.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 belongs to the check box and id 1 to the row container, matching the listeners
        // attached in executeBindings.
        this.mCallback55 = new ClickListener(this, 2);
        this.mCallback56 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is covered by every mask used in executeBindings (8, 9 and 10), so it rebinds
            // everything.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is nothing to react to.
        return false;
    }

    // both the row and the check box toggle the contact's selection
    @Override
    public final void onClick(int viewId, View view) {
        if (viewId == 1) {
            Contact user = this.viewModel;
            Tab2SearchFunctionActivity vm = this.activity;
            // A null activity makes the click a no-op; a null contact is passed to toggleSelection
            // as it is.
            if ((vm != null ? 1 : 0) != 0) {
                vm.toggleSelection(user);
            }
        } else if (viewId == 2) {
            Contact user2 = this.viewModel;
            Tab2SearchFunctionActivity vm2 = this.activity;
            if ((vm2 != null ? 1 : 0) != 0) {
                vm2.toggleSelection(user2);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean itemContactIsEmptyNumber;
        boolean viewModelChecked;
        int viewModelNumber;
        Spannable spannableName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Contact user = this.viewModel;
        Boolean checkedValue = this.checked;
        Spannable spannableNumber = null;
        // Mask 9 is the contact bit plus full refresh; a missing contact yields null texts and a
        // visible number view.
        if ((9 & dirtyFlags) != 0) {
            if (user != null) {
                itemContactIsEmptyNumber = user.isEmptyNumber();
                spannableNumber = user.getSpannableNumber();
                spannableName = user.getSpannableName();
            } else {
                spannableName = null;
                spannableNumber = null;
                itemContactIsEmptyNumber = false;
            }
            if ((9 & dirtyFlags) != 0) {
                if (itemContactIsEmptyNumber) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // An empty number hides the number view: true gives 8 (View.GONE), false gives 0
            // (View.VISIBLE).
            viewModelNumber = itemContactIsEmptyNumber ? 8 : 0;
        } else {
            spannableName = null;
            viewModelNumber = 0;
        }
        if ((10 & dirtyFlags) != 0) {
            // A null checked value unboxes to false, so the box is shown unchecked.
            viewModelChecked = ViewDataBinding.safeUnbox(checkedValue);
        } else {
            viewModelChecked = false;
        }
        if ((10 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
        }
        if ((8 & dirtyFlags) != 0) {
            // The check box and row listeners carry no data, so they are attached only on a full
            // refresh.
            this.checkBox.setOnClickListener(this.mCallback55);
            this.mboundView1.setOnClickListener(this.mCallback56);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, spannableNumber);
            this.mboundView2.setVisibility(viewModelNumber);
            // textView is the name text from the superclass, set in the same contact pass as
            // the number.
            TextViewBindingAdapter.setText(this.textView, spannableName);
        }
    }

    @Override
    public void setViewModel(Contact viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setChecked(Boolean value) {
        this.checked = value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setActivity(Tab2SearchFunctionActivity activity2) {
        this.activity = activity2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
