/*
 * Holds the views and bound variables of the add-contact layout. The subclass passes in the number
 * field and title view, and stores a PhoneNumber and a view model through its setter overrides,
 * which the getters return. setActivity takes an activity, but this class keeps no field or getter
 * for it.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.PhoneNumber;

public abstract class AddContactBinding5 extends ViewDataBinding {

    public final EditText etNumber;
    public final TextView titleView;
    @Bindable
    protected PhoneNumber data;
    @Bindable
    protected AddContactViewModel viewModel;

    /**
     * etNumber and titleView are final and set once here, so a binding always refers to the same
     * two views.
     */
    public AddContactBinding5(Object bindingComponent, View root, int localFieldCount, EditText editText, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.etNumber = editText;
        this.titleView = textView;
    }

    public abstract void setData(PhoneNumber Data);

    public PhoneNumber getData() {
        return data;
    }

    public abstract void setActivity(AddContactActivity Activity);

    public abstract void setViewModel(AddContactViewModel ViewModel);

    public AddContactViewModel getViewModel() {
        return viewModel;
    }

}
