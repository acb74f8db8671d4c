/*
 * Abstract base for bindings with two bindable variables, a BannersFragment and an Alarm item.
 * Subclasses implement the setters, and the getters return whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Alarm;
import home.fragments.BannersFragment;

public abstract class ViewModelBinding extends ViewDataBinding {

    @Bindable
    protected BannersFragment itemData;
    @Bindable
    protected Alarm item;

    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setItemData(BannersFragment itemData);

    public BannersFragment getItemData() {
        return itemData;
    }
    public abstract void setItem(Alarm item);

    public Alarm getItem() {
        return item;
    }
}
