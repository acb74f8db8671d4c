/*
 * Abstract binding that holds no views, only a bindable UpdateNotificationDialog item; setItem is
 * left to subclasses, and getItem returns the field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.events.UpdateNotificationDialog;

public abstract class ItemBinding2 extends ViewDataBinding {

    @Bindable
    protected UpdateNotificationDialog item;

    public ItemBinding2(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(UpdateNotificationDialog item);

    public UpdateNotificationDialog getItem() {
        return item;
    }

}
