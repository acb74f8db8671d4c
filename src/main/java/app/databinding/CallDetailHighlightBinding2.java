/*
 * Binds one transcription segment row: the segment's transcript goes into the second text view,
 * and clicks on the check box and the third text view go to the highlight activity along with the
 * current segment. Setters mark which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views that depend on them.
 * The activity is read when a click happens, so setting a new activity updates no view.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailHighlightActivity;
import callback.ClickListener;
import app.model4.Call2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallDetailHighlightBinding2 extends CallDetailHighlightBinding implements ClickListener.ClickHandler {
    /**
     * Maps the tvSec id to slot 4 of the bindings array, so mapBindings places that view where the
     * constructor hands it to the superclass as its TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks a new item, bit 2 a new activity and bit 4 a full rebind; the constructor's
     * invalidateAll replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvSec, 4);
    }

    public CallDetailHighlightBinding2(DataBindingComponent component, View root) {
        // Five slots: 0 is the root LinearLayout, 1 the check box, 2 and 3 the bound text views,
        // and 4 the view named in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private CallDetailHighlightBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (CheckBox) bindings[1], (TextView) bindings[4]);
        this.checkBox.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Call2.TranscriptionSegment item = this.item;
        String itemStartTime = null;

        // Mask 5 is item bit 1 or full bit 4; the local itemStartTime holds getTranscript(), and a
        // null item leaves it null for setText.
        if ((((long) dirtyFlags & 5) != 0)) {
            if ((item != null)) {
                itemStartTime = item.getTranscript();
            }
        }

        // Listeners are attached only on a full rebind because they read item and activity at
        // click time.
        if (((long) dirtyFlags & 4) != 0) {
            this.checkBox.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback2);
        }

        if (((long) dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemStartTime);
        }
    }

    @Override
    public void setItem(Call2.TranscriptionSegment item) {
        this.item = item;

        synchronized (this) {
            // Set under the lock, so a bit raised here is not lost while executeBindings swaps the
            // flags to zero.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();

    }

    @Override
    public void setActivity(CallDetailHighlightActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        switch (localFieldId) {
            case 1:
                Call2.TranscriptionSegment item = this.item;
                CallDetailHighlightActivity activity = this.activity;
                // With no activity the click is ignored, but a null item is still passed on.
                boolean fieldExists = activity != null;
                if (fieldExists) {
                    activity.onClickCheck(item);
                }
                break;
            case 2:
                item = this.item;
                activity = this.activity;
                fieldExists = activity != null;
                if (fieldExists) {
                    activity.onClickMoveMessage(item);
                }
                break;
        }
    }
}
