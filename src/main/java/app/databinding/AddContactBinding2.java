/*
 * Abstract base for a view binding whose one bindable value is an add-contact activity:
 * getActivity returns the stored field, and subclasses supply setActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.contact.AddContactActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AddContactBinding2 extends ViewDataBinding {
    
    @Bindable
    protected AddContactActivity activity;
    
    public AddContactBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    /**
     * Abstract, so the concrete binding decides how the activity field is stored and how views are
     * refreshed.
     */
    public abstract void setActivity(AddContactActivity Activity);

    public AddContactActivity getActivity() {
        return activity;
    }
}
