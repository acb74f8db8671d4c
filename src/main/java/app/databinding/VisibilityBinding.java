/*
 * Binds a bindable Integer count, held by the base class, straight to countView's visibility. With
 * no LiveData to watch, only setCount (bit 1) and invalidateAll (bit 2) set dirtyFlags, and
 * onFieldChange always reports no change.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends TextViewBinding {
    public long dirtyFlags = -1L;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable slots. Index 1 of the two mapped views becomes countView
        // in the base class.
        super(bindingComponent, root, 0, (TextView)bindings[1]);

        ((LinearLayout)bindings[0]).setTag(null);
        this.countView.setTag(null);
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
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer countValue = this.count;
        int countViewVisibility = 0;

        // The count is used as a visibility code, so it should be View.VISIBLE (0), INVISIBLE (4)
        // or GONE (8). safeUnbox turns null into 0, so setCount(null) leaves countView VISIBLE.
        if ((flags & 3) != 0) {
            // read ViewDataBinding.safeUnbox(count)
            countViewVisibility = ViewDataBinding.safeUnbox(countValue);
        }
        // batch finished
        if ((flags & 3) != 0) {
            this.countView.setVisibility(countViewVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone lies inside mask 3, so a full refresh reapplies the current count.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
