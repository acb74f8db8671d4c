/*
 * Shows one title in two TextViews inside a FrameLayout and lets the item's selected flag pick
 * which one is visible: both get the same text, and exactly one is VISIBLE while the other is
 * GONE. setItem and setTitle OR bits into mDirtyFlags and request a rebind. executeBindings
 * updates text only for title changes and visibility only for item changes, and a full rebind does
 * both.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelectedLabelBinding extends ContactItemBinding2 {

    /**
     * Bits: 0x1 item, 0x2 title, 0x4 full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * mboundView0 is slot 1 and mboundView1 is slot 2; slot 0 is the root FrameLayout.
     */
    @NonNull
    public final TextView mboundView0;

    @NonNull
    public final TextView mboundView1;


    public SelectedLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        TextView tv = (TextView) bindings[1];
        tv.setTag(null);
        mboundView0 = tv;
        TextView tv1 = (TextView) bindings[2];
        tv1.setTag(null);
        mboundView1 = tv1;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setItem(@Nullable CallDetailsViewData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        boolean itemIsSelected = false;
        int selectedTextView = 0;
        int unselectedTextView = 0;
        boolean unboundtitleSelected = false;
        CallDetailsViewData item = this.item;
        String title = this.title;
        // The selected flag is read once per pass and the item is not observed, so a later change
        // of the flag shows only after setItem or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item counts as not selected.
                if (item != null) {
                    // read item.selected
                    itemIsSelected = item.isSelected();
                }


            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !item.selected
                unboundtitleSelected = !itemIsSelected;

                // read !item.selected ? View.VISIBLE : View.GONE
                unselectedTextView = (unboundtitleSelected) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x5L) != 0) {
                if(unboundtitleSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.selected ? View.VISIBLE : View.GONE
                selectedTextView = (itemIsSelected) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x6: title changed or full rebind; both views get the same string.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, title);
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Example: selected true makes mboundView0 VISIBLE and mboundView1 GONE; false, or a null
        // item, gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(selectedTextView);
            this.mboundView1.setVisibility(unselectedTextView);
        }
    }

}
