/*
 * Binds a two-button confirmation sheet to a BottomLogoutDialog item. The constructor looks up
 * both buttons and creates one ClickListener for each, with source id 1 or 2. A click comes back
 * through onClick, which reads the item at that moment, passes a Boolean to the item's onResult
 * callback if one is set, and dismisses the item. Dirty state is kept in mDirtyFlags under the
 * object's lock.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.BottomLogoutDialog;
import callback.ClickListener;
import kotlin.jvm.functions.Function1;

public class ConfirmSheetBinding extends ModelBinding implements ClickListener.ClickHandler {

    public final Button noButton;
    public final Button yesButton;
    public final View.OnClickListener noListener;
    public final View.OnClickListener yesListener;
    // bit 1: item changed, bit 2: full rebind
    public long mDirtyFlags;

    public ConfirmSheetBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Entry 0 is the root LinearLayout, entry 1 the yes button and entry 2 the no button.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null);
        this.noButton = (Button) bindings[2];
        this.yesButton = (Button) bindings[1];
        this.yesButton.setTag(null);
        this.noButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.noListener = new ClickListener(this, 2);
        this.yesListener = new ClickListener(this, 1);
        // Replaces the -1 placeholder with the full-rebind bit alone, so the first executeBindings
        // attaches the click listeners.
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
        // The base was given zero local fields, so no observed field exists that could mark this
        // binding dirty.
        return false;
    }

    @Override
    public void setItem(BottomLogoutDialog Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes a snapshot of the flags and clears them inside the lock, so a setter running
            // at the same time is picked up by the next pass.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            // Listeners are attached only on a full rebind. setItem sets bit 1 alone and needs no
            // rewiring, because onClick reads the item when the click happens.
            this.yesButton.setOnClickListener(this.yesListener);
            this.noButton.setOnClickListener(this.noListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        boolean Item;
        switch (sourceId) {
            case 1:
                // A click before any item is set, or after a null item is set, is ignored and
                // nothing is dismissed.
                Item = this.item != null;
                if (Item) {
                    Function1 onResult = this.item.onResult;
                    if (onResult != null) {
                        onResult.invoke(Boolean.FALSE);
                    }
                    this.item.dismiss();
                    return;
                }
                return;
            case 2:
                Item = this.item != null;
                if (Item) {
                    Function1 onResult = this.item.onResult;
                    if (onResult != null) {
                        onResult.invoke(Boolean.TRUE);
                    }
                    this.item.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
