/*
 * Binds a layout made of a root LinearLayout and a RecyclerView without binding any value. It only
 * locates the list for the superclass, and its first bind just clears the single dirty bit.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import app.dialogs.RedecodingCountryDialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding2 extends RecyclerViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The rv view sits at slot 1 of the two-slot bindings array and is passed to the
        // superclass.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public RecyclerViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2, the only dirty bit this binding uses, and schedules the first
        // executeBindings().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every change notification is declined.
        return false;
    }

    @Override
    public void setRedecodingCountryDialog(RedecodingCountryDialog Callback) {
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind; afterwards hasPendingBindings() returns false
        // until invalidateAll() runs again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
