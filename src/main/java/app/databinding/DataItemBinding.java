/*
 * Abstract binding with no view references of its own and only a bindable ContactsFragment item;
 * subclasses implement setItem, and getItem returns whatever the field holds, which is null before
 * it is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.contacts.ContactsFragment;

public abstract class DataItemBinding extends ViewDataBinding {

    @Bindable
    protected ContactsFragment item;

    public DataItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ContactsFragment item);

    public ContactsFragment getItem() {
        return item;
    }

}
