/*
 * Binds one ChattingBootData entry to a TextView inside a LinearLayout, setting the view's text
 * and background drawable resource from the item. setItem ORs bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the bits, then updates both properties together when
 * either bit is present.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ChattingBootData;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBackgroundBinding extends PlanItemBinding {

    /**
     * Bits: 0x1 item, 0x2 full rebind; the constructor's invalidateAll replaces the initial -1
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView mboundView1;


    public TextBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout, 1 the TextView held as mboundView1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView tv = (TextView) bindings[1];
        tv.setTag(null);
        mboundView1 = tv;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ChattingBootData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boundtitle = 0;
        String boundtitleText = null;
        ChattingBootData item = this.item;
        // With a null item, the text stays null and resource id 0 is passed to
        // setBackgroundDrawableRes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.text
                    boundtitleText = item.getText();
                    // read item.backgroundResource
                    boundtitle = item.getBackgroundResource();
                }
        }
        // Text and background are set together under one mask, so a new item replaces both even if
        // only one differs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, boundtitleText);
            ViewExtensions.setBackgroundDrawableRes(this.mboundView1, boundtitle);
        }
    }

}
