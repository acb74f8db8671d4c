/*
 * Abstract data-binding base for a layout bound to a single Tutorial item; it declares no bound
 * views, and getListItem returns the protected field, which is null until something assigns it.
 */
package app.databinding;

import app.model3.Tutorial;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    @Bindable
    protected Tutorial listItem;

    public ListItemBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListItem(Tutorial listItem);

    public Tutorial getListItem() {
        return listItem;
    }
}
