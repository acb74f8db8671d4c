/*
 * Binds a three-view layout to a QuickIndicatorFragment held in the base class's data field. Its
 * header LiveData sets subtitleText's text, its dismiss LiveData sets that view's visibility, and
 * its loading LiveData shows or hides the RecyclerView. dirtyFlags bits mark what changed: 1
 * header, 2 loading, 4 dismiss, 8 new data, 16 full refresh. executeBindings snapshots and clears
 * them under the lock, re-registers the three observers and touches only the views whose masks
 * match. onFieldChange converts an observer callback into its bit.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.QuickIndicatorFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TabContentBinding extends RecyclerBinding {
    public final TextView subtitleText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 16. That bit lies
     * inside all three masks (25, 26, 28), so the first pass refreshes everything.
     */
    public long dirtyFlags = -1L;

    public TabContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TabContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 of the three mapped views goes to the base class as recyclerView. The three
        // local slots match the header, loading and dismiss registrations.
        super(bindingComponent, root, 3, (RecyclerView)bindings[1]);

        ((ConstraintLayout)bindings[0]).setTag(null);
        this.subtitleText = (TextView)bindings[2];
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        // Read-and-clear under the lock: a LiveData change arriving mid-pass sets a new bit that
        // the next pass picks up.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String quickIndicatorFragmentHeaderLiveDataGetValue = null;
        boolean quickIndicatorFragmentLoadingLiveDataBoolean1 = false;
        boolean quickIndicatorFragmentDismissLiveDataBoolean1 = false;
        QuickIndicatorFragment quickIndicatorFragment = this.data;
        int quickIndicatorFragmentLoadingLiveDataBoolean0Int8Int4 = 0;
        LiveData<Boolean> quickIndicatorFragmentLoadingLiveData = null;
        int quickIndicatorFragmentDismissLiveDataBoolean0Int8Int4 = 0;
        LiveData<String> quickIndicatorFragmentHeaderLiveData = null;
        LiveData<Boolean> quickIndicatorFragmentDismissLiveData = null;

        if ((flags & 31) != 0) {


            // Mask 25 is 1 | 8 | 16: the header changed, the data was replaced, or a full refresh
            // was requested.
            if ((flags & 25) != 0) {
                // read quickIndicatorFragment.headerLiveData
                quickIndicatorFragmentHeaderLiveData = (quickIndicatorFragment != null) ? quickIndicatorFragment.headerLiveData : null;
                // Registering on each pass moves the slot 0 observer onto the current fragment's
                // header LiveData, and removes it when the fragment or the field is null.
                this.updateLiveDataRegistration((int) 0, quickIndicatorFragmentHeaderLiveData);
                // read quickIndicatorFragment.headerLiveData.getValue()
                quickIndicatorFragmentHeaderLiveDataGetValue = (quickIndicatorFragmentHeaderLiveData != null) ? quickIndicatorFragmentHeaderLiveData.getValue() : null;
            }
            if ((flags & 26) != 0) {
                // read quickIndicatorFragment.loadingLiveData
                quickIndicatorFragmentLoadingLiveData = (quickIndicatorFragment != null) ? quickIndicatorFragment.loadingLiveData : null;
                this.updateLiveDataRegistration((int) 1, quickIndicatorFragmentLoadingLiveData);
                // read ViewDataBinding.safeUnbox(quickIndicatorFragment.loadingLiveData.getValue())
                quickIndicatorFragmentLoadingLiveDataBoolean1 = ViewDataBinding.safeUnbox((quickIndicatorFragmentLoadingLiveData != null) ? quickIndicatorFragmentLoadingLiveData.getValue() : null);
                // safeUnbox turns a null value into false, so an unset loading LiveData hides the
                // list. Example: loading true gives 0 (VISIBLE), while false or null gives 4
                // (INVISIBLE).
                if ((flags & 26) != 0) {
                    if (quickIndicatorFragmentLoadingLiveDataBoolean1) {
                        flags |= 64;
                    }  else {
                        flags |= 32;
                    }
                }
                // read ViewDataBinding.safeUnbox(quickIndicatorFragment.loadingLiveData.getValue()) ? View.VISIBLE : View.INVISIBLE
                quickIndicatorFragmentLoadingLiveDataBoolean0Int8Int4 = ((quickIndicatorFragmentLoadingLiveDataBoolean1) ? (0) : (4));
            }
            if ((flags & 28) != 0) {
                // read quickIndicatorFragment.dismissLiveData
                quickIndicatorFragmentDismissLiveData = (quickIndicatorFragment != null) ? quickIndicatorFragment.dismissLiveData : null;
                this.updateLiveDataRegistration((int) 2, quickIndicatorFragmentDismissLiveData);
                // read ViewDataBinding.safeUnbox(quickIndicatorFragment.dismissLiveData.getValue())
                quickIndicatorFragmentDismissLiveDataBoolean1 = ViewDataBinding.safeUnbox((quickIndicatorFragmentDismissLiveData != null) ? quickIndicatorFragmentDismissLiveData.getValue() : null);
                // Dismiss follows the same rule: true shows subtitleText, false or null hides it.
                if ((flags & 28) != 0) {
                    if (quickIndicatorFragmentDismissLiveDataBoolean1) {
                        flags |= 256;
                    }  else {
                        flags |= 128;
                    }
                }
                // read ViewDataBinding.safeUnbox(quickIndicatorFragment.dismissLiveData.getValue()) ? View.VISIBLE : View.INVISIBLE
                quickIndicatorFragmentDismissLiveDataBoolean0Int8Int4 = ((quickIndicatorFragmentDismissLiveDataBoolean1) ? (0) : (4));
            }
        }
        // batch finished

        if ((flags & 28) != 0) {
            // subtitleText takes its visibility from dismiss and its text from header. The two are
            // set independently, so a hidden subtitle still has its text updated.
            this.subtitleText.setVisibility(quickIndicatorFragmentDismissLiveDataBoolean0Int8Int4);
        }
        if ((flags & 26) != 0) {
            this.recyclerView.setVisibility(quickIndicatorFragmentLoadingLiveDataBoolean0Int8Int4);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, quickIndicatorFragmentHeaderLiveDataGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is header, 1 is loading and 2 is dismiss, as registered in executeBindings;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return handleDataHeaderLiveData((MutableLiveData) object, fieldId);
            case 1:
                return handleDataLoadingLiveData((MutableLiveData) object, fieldId);
            case 2:
                return handleDataDismissLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean handleDataHeaderLiveData(MutableLiveData dataHeaderLiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, sets bit 1. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean handleDataLoadingLiveData(MutableLiveData dataLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean handleDataDismissLiveData(MutableLiveData dataDismissLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(QuickIndicatorFragment Data) {
        // Bit 8 hits all three masks, so new data rereads header, loading and dismiss and moves
        // every observer. The change is announced as property id 18.
        this.data = Data;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
