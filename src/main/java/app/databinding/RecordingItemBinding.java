/*
 * Shows a CallDetailsViewData recording string in one of two TextViews, chosen by the state's
 * isSelected flag. setState sets bit 1 and requests a rebind. executeBindings takes and clears the
 * dirty flags, computes the text and two visibilities, and applies them when either bit was set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecordingItemBinding extends StateBinding {

    public final TextView titleView;
    public final TextView valueView;
    // bit 1: state changed, bit 2: full rebind
    public long mDirtyFlags;

    public RecordingItemBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Entry 0 is the root FrameLayout, entry 1 the title view and entry 2 the value view.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // No observable fields are registered (the local field count is 0), so this never marks
        // the binding dirty.
        return false;
    }

    @Override
    public void setState(CallDetailsViewData State) {
        this.state = State;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean valueStatesupportRecord;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a setState call made during this pass
            // schedules another rebind and is not lost.
            this.mDirtyFlags = 0L;
        }
        int stateVisibilityStateValueVi = 0;
        int stateVisibilityStateValueVi2 = 0;
        boolean stateisHeader = false;
        String textBindingAdaptergetRecor = null;
        String stateValue = null;
        CallDetailsViewData State = this.state;
        if ((dirtyFlags & 3) != 0) {
            // With a null state, stateisHeader stays false and the text stays null. The title view
            // is then hidden and the value view is shown with null text.
            if (State != null) {
                stateisHeader = State.isSelected();
                stateValue = State.getRecordingString();
            }
            if ((dirtyFlags & 3) != 0) {
                if (stateisHeader) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            valueStatesupportRecord = !stateisHeader;
            // 8 is View.GONE and 0 is View.VISIBLE, so a selected state hides the value view.
            stateVisibilityStateValueVi = stateisHeader ? 8 : 0;
            if ((dirtyFlags & 3) != 0) {
                if (valueStatesupportRecord) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // This is the opposite of the value view. isSelected true gives title 0 and value 8;
            // false gives title 8 and value 0. Exactly one of the two views is visible.
            stateVisibilityStateValueVi2 = valueStatesupportRecord ? 8 : 0;
            textBindingAdaptergetRecor = stateValue;
        }
        if ((dirtyFlags & 3) != 0) {
            // Both views receive the same recording string; only their visibilities differ.
            TextViewBindingAdapter.setText(this.titleView, textBindingAdaptergetRecor);
            this.titleView.setVisibility(stateVisibilityStateValueVi2);
            TextViewBindingAdapter.setText(this.valueView, textBindingAdaptergetRecor);
            this.valueView.setVisibility(stateVisibilityStateValueVi);
        }
    }
}
