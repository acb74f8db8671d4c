/*
 * Binding for a layout whose root LinearLayout has no bound variables or observed fields, so a
 * binding pass only clears the dirty flag. invalidateAll sets bit 0x1 and requests a rebind, and
 * hasPendingBindings stays true until executeBindings resets the flags to 0.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class LinearContainerBinding extends PlainBinding {

    public long mDirtyFlags = -1L;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, the root, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
