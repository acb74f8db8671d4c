/*
 * Binds a selectable row in which two text views show the same text and the item's selected state
 * decides which one is visible. setItem sets bit 0x1, setText sets 0x2 and invalidateAll sets 0x4,
 * and each then requests a rebind. executeBindings takes and clears these bits, updates the texts
 * when 0x2 or 0x4 is set, and updates visibility when 0x1 or 0x4 is set.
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

public class SelectableItemBinding extends NumberBinding  {

    public final TextView primaryText;
    public final TextView secondaryText;

    public long dirtyFlags = -1L;

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: the root FrameLayout at 0 and the two text views at 1 and 2.
        // No views are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange ignores every
        // event.
        super(bindingComponent, root, 0
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CallingPartViewData item = this.item;
        String text = this.text;
        // A selected item makes the secondary text GONE and leaves the primary text VISIBLE. An
        // unselected or null item does the reverse, so exactly one text is visible after each
        // visibility update.
        long itemFlags = dirtyFlags & 0x5L;
        int primaryVisibility = View.VISIBLE;
        int secondaryVisibility;

        if (itemFlags != 0L) {
            boolean itemSelected;
            if (item != null) {
                itemSelected = item.isSelected();
            } else {
                itemSelected = false;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= itemSelected ? 0x10L : 0x8L;
            }
            boolean notSelected = !itemSelected;
            secondaryVisibility = itemSelected ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= notSelected ? 0x40L : 0x20L;
            }
            if (notSelected) {
                primaryVisibility = View.GONE;
            }
        } else {
            secondaryVisibility = View.VISIBLE;
        }
        // Both views receive the same text, and only their visibility differs.
        if ((0x6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, text);
            TextViewBindingAdapter.setText(this.secondaryText, text);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.primaryText.setVisibility(primaryVisibility);
            this.secondaryText.setVisibility(secondaryVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 4 replaces other pending bits without loss, because bit 4 is in both
            // masks 0x5 and 0x6 and so refreshes text and visibility.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(CallingPartViewData item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
