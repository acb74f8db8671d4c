/*
 * Holds one @Bindable AddGroupDialog item. Subclasses store it through setItem, and getItem
 * returns the stored value unchanged.
 */
package app.databinding;

import app.ui.AddGroupDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding3 extends ViewDataBinding {

    @Bindable
    protected AddGroupDialog item;

    public ItemBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(AddGroupDialog Item);

    public AddGroupDialog getItem() {
        return item;
    }

}
