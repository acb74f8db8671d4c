/*
 * Binds a LinearLayout that holds a RecyclerView to a BottomContactCallFragment, feeding the
 * fragment's numbers LiveData into the list through ListBindingAdapter.setItems. setItem,
 * invalidateAll and the LiveData change callback set bits in mDirtyFlags under the object lock.
 * executeBindings reads and clears those bits and pushes the current list whenever any of them is
 * set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.contacts.BottomContactCallFragment;
import ui.adapter.ListBindingAdapter;

public class RecyclerListBinding3 extends RecyclerListBinding2 {

    /**
     * Bit meanings: 0x1 numbers changed, 0x2 fragment replaced, 0x4 full refresh.
     */
    public long mDirtyFlags = -1;

    public RecyclerListBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: the layout at 0 and the RecyclerView at 1, with no view-id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, 1
                , (RecyclerView) map[1]
        );
        ((LinearLayout) map[0]).setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomContactCallFragment item = this.item;
        // 0x7 covers all three bits, so any pending change reloads the list.
        long numbersDirty = dirtyFlags & 0x7L;
        List numbers = null;

        if (numbersDirty != 0) {
            LiveData itemNumbers;
            if (item != null) {
                itemNumbers = item.numbers;
            } else {
                itemNumbers = null;
            }
            // Slot 0 ties the observer to onFieldChange case 0.
            updateLiveDataRegistration(0, itemNumbers);
            if (itemNumbers != null) {
                numbers = (List) itemNumbers.getValue();
            }
        }
        if (numbersDirty != 0) {
            // Receives null when no fragment or LiveData is bound, or when the LiveData has no
            // value yet.
            ListBindingAdapter.setItems(this.recyclerView, numbers);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemNumbers((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItemNumbers(MutableLiveData itemNumbers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setItem(BottomContactCallFragment Item) {
        // Bit 0x2 makes the next pass re-register the observer on the new fragment's numbers.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
