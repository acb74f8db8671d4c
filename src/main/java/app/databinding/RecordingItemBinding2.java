/*
 * Binds a frame with two text views to a CallingPartViewData in data: both views show the
 * recording string, and the selected state decides which one is visible. setData sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings copies and clears the bits and
 * applies text and visibility whenever either bit is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.CallingPartViewData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecordingItemBinding2 extends DialogBinding4 {

    public long mDirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public RecordingItemBinding2(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.mDirtyFlags = -1;
        // Three views: 0 the frame, and 1 and 2 the text views.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 3, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // No observable fields are registered, so field changes are never reported.
        return false;
    }

    // the first text is shown only while selected, the second only while not selected
    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean notSelected;
        boolean selected;
        int dataIsSelectedInt;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallingPartViewData user = this.data;
        String ring = null;
        int recordingVisibility = 0;
        // Mask 3 covers a new data object or a full refresh; a null data object counts as not
        // selected, with a null string.
        if ((3 & dirtyFlags) != 0) {
            if (user != null) {
                selected = user.isSelected();
                ring = user.getRecordingString();
            } else {
                ring = null;
                selected = false;
            }
            if ((3 & dirtyFlags) != 0) {
                if (selected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            notSelected = !selected;
            // Example: when selected, the second view gets 8 (View.GONE) and the first stays at 0
            // (View.VISIBLE); when not selected, this is reversed.
            dataIsSelectedInt = selected ? 8 : 0;
            if ((dirtyFlags & 3) != 0) {
                if (notSelected) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (notSelected) {
                recordingVisibility = 8;
            }
        } else {
            dataIsSelectedInt = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Both views receive the same string; only their visibility differs.
            TextViewBindingAdapter.setText(this.mboundView1, ring);
            this.mboundView1.setVisibility(recordingVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, ring);
            this.mboundView2.setVisibility(dataIsSelectedInt);
        }
    }

    @Override
    public void setData(CallingPartViewData data2) {
        this.data = data2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
