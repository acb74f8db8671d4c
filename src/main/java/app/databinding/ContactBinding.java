/*
 * Base binding for a contact item. It keeps the @Bindable ContactsFragment and Contact that
 * subclasses assign in their abstract setters, and each getter returns null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.contacts.ContactsFragment;
import app.model3.Contact;

public abstract class ContactBinding extends ViewDataBinding {

    @Bindable
    protected ContactsFragment activity;
    @Bindable
    protected Contact viewModel;

    public abstract void setViewModel(Contact viewModel);

    public Contact getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(ContactsFragment activity);

    public ContactsFragment getActivity() {
        return activity;
    }

    /**
     * localFieldCount sets how many observable fields a subclass can register with
     * ViewDataBinding.
     */
    public ContactBinding(Object bindingComponent, View root, int localFieldCount, View cardView) {
        super(bindingComponent, root, localFieldCount);
    }
}
