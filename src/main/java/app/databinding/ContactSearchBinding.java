/*
 * Abstract data-binding base with two bindable values, a Contact as viewModel and a
 * ContactSearchActivity. Subclasses implement both setters, and each getter returns whatever is
 * stored in the matching protected field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.Contact;

public abstract class ContactSearchBinding extends ViewDataBinding {

    @Bindable
    protected Contact viewModel;
    @Bindable
    protected ContactSearchActivity activity;

    public ContactSearchBinding(Object obj, View view, int fieldCount, View childView) {
        super(obj, view, fieldCount);
    }

    public abstract void setViewModel(Contact contact);

    public Contact getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(ContactSearchActivity contactSearchActivity);

    public ContactSearchActivity getActivity() {
        return activity;
    }
}
