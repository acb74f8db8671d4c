/*
 * Binds a layout that is only a TextView, doing no work beyond the dirty-flag bookkeeping every
 * binding keeps.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose root is a single TextView with no bound values. Bit 1 marks only the
 * first bind, and executeBindings() just clears it.
 */
public class TextBinding extends PlainViewBinding {
    public long mDirtyFlags;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The all-ones start value is replaced by invalidateAll() below with bit 1, which the
        // first scheduled executeBindings() clears.
        this.mDirtyFlags = -1;
        // One slot, the root TextView, whose tag is cleared once it has been mapped.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between construction or invalidateAll() and the next executeBindings().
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
