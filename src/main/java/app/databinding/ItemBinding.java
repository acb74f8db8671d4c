/*
 * Abstract binding with one bindable variable, item, holding a NotiTwoButtonDialogFragment.
 * Subclasses implement setItem to store it, and getItem returns what was stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui2.NotiTwoButtonDialogFragment;

public abstract class ItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NotiTwoButtonDialogFragment item;

    public ItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable NotiTwoButtonDialogFragment Item);

    /**
     * Returns the field as last assigned, which is null before any assignment.
     */
    public NotiTwoButtonDialogFragment getItem() {
        return item;
    }

}
