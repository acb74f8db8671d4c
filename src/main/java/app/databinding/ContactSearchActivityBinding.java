/*
 * Abstract data-binding base that keeps nameText and numberText from its constructor and two
 * bindable values: a Contact as viewModel and a ContactSearchActivity as activity. Subclasses
 * implement both setters, and the getters return the protected fields, which are null until
 * assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.Contact;

public abstract class ContactSearchActivityBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView numberText;

    @Bindable
    protected Contact viewModel;
    @Bindable
    protected ContactSearchActivity activity;

    /**
     * The divider view is accepted but not stored in any field.
     */
    public ContactSearchActivityBinding(Object component, View root, int localFieldCount, View divider, TextView nameText, TextView numberText) {
        super(component, root, localFieldCount);
        this.nameText = nameText;
        this.numberText = numberText;
    }

    public abstract void setActivity(ContactSearchActivity activity);

    public ContactSearchActivity getActivity() {
        return activity;
    }
    public abstract void setViewModel(Contact viewModel);

    public Contact getViewModel() {
        return viewModel;
    }

}
