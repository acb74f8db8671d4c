/*
 * Abstract data-binding base exposing a single bindable variable, item, typed as
 * BottomDeleteConfirmFragment; the constructor only forwards its arguments to ViewDataBinding,
 * setItem is left to a subclass and getItem reads the protected field.
 */
package app.databinding;

import ui2.BottomDeleteConfirmFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding5 extends ViewDataBinding  {

    @Bindable
    protected BottomDeleteConfirmFragment item;

    public ItemBinding5(Object bindingComponent, View root
            , int localFieldCount ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setItem(@Nullable BottomDeleteConfirmFragment Item);

    public BottomDeleteConfirmFragment getItem() {
        return item;
    }

}
