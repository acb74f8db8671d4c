/*
 * Abstract data-binding base with one bindable ContactEditBottomSheet as viewModel. The subclass
 * implements the setter, and the getter returns the protected field, which is null until assigned.
 */
package app.databinding;

import app.contacts.ContactEditBottomSheet;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding3 extends ViewDataBinding {

    @Bindable
    protected ContactEditBottomSheet viewModel;

    public ViewModelBinding3(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(ContactEditBottomSheet viewModel);

    public ContactEditBottomSheet getViewModel() {
        return viewModel;
    }
}
