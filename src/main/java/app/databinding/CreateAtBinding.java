/*
 * Concrete binding for a one-text list row that shows the creation time from the list item model.
 * The public constructor finds the single view with mapBindings, tags the root with this binding
 * and schedules a full rebind. setListItemModel marks bit 0x1 and requests a rebind;
 * executeBindings then takes and clears the flags and writes the text when either low bit is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CreateAtBinding extends ItemBindingBase {

    public final TextView createAtText;

    public CreateAtBinding(DataBindingComponent component, View root) {
        // One slot, with no include layouts and no id map, so bindings[0] is the only entry read
        // below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private CreateAtBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local field slots: nothing is observed, which is why onFieldChange has no cases.
        super(component, root, 0);

        this.createAtText = (TextView) bindings[0];
        createAtText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The all-ones start value is replaced by 2 as soon as the constructor calls invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirty;
        // Flags are read and cleared under the lock, so a bit set by a setter during this pass
        // stays for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CallDetailsViewData model = this.listItemModel;
        String createAt = null;

        // Mask 3 covers 0x1 from setListItemModel and 0x2 from invalidateAll; e.g. dirty 2 right
        // after construction still writes the text, which is null while no model is set.
        if ((dirty & 3) != 0) {
            createAt = (model != null) ? model.getCreateAt() : null;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.createAtText, createAt);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setListItemModel(CallDetailsViewData selected) {
        this.listItemModel = selected;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
