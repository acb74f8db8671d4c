/*
 * Binds a two-button sheet to a CallForwardingSettingFragment record so that either button
 * dismisses it. Two ClickListeners with source ids 1 and 2 are attached on a full rebind. onClick
 * handles both ids the same way, acting on whatever record is current when the click happens.
 * Dirty state is kept in mDirtyFlags under the object's lock.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.listeners.CallForwardingSettingFragment;
import callback.ClickListener;

public class DismissSheetBinding extends RecordBinding implements ClickListener.ClickHandler {

    public final Button firstButton;
    public final Button secondButton;
    public final View.OnClickListener firstListener;
    public final View.OnClickListener secondListener;
    // bit 1: record changed, bit 2: full rebind
    public long mDirtyFlags;

    public DismissSheetBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array has three entries: index 0 is the root LinearLayout, index 1 the first button
        // and index 2 the second.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.firstListener = new ClickListener(this, 2);
        this.secondListener = new ClickListener(this, 1);
        // Overwrites the -1 set above with bit 2 alone, the only bit that causes listeners to be
        // attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBinding = this.mDirtyFlags != 0L;
            if (hasPendingBinding) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the base, so there is nothing observed whose change
        // could dirty the binding.
        return false;
    }

    @Override
    public void setRecord(CallForwardingSettingFragment Record) {
        this.record = Record;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers are notified before the rebind is scheduled. That rebind changes no views,
        // because executeBindings acts only on bit 2.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 is tested, so a rebind after setRecord alone leaves the existing listeners in
        // place.
        if ((dirtyFlags & 2) != 0) {
            this.firstButton.setOnClickListener(this.secondListener);
            this.secondButton.setOnClickListener(this.firstListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        boolean Record;
        switch (sourceId) {
            case 1:
                // When no record is set, a click does nothing.
                Record = this.record != null;
                if (Record) {
                    this.record.dismiss();
                    return;
                }
                return;
            case 2:
                Record = this.record != null;
                if (Record) {
                    this.record.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
