/*
 * Declares the data binding contract for a layout bound to a ConfirmCancelDialog. The dialog is
 * held as a bindable property that a subclass stores through the abstract setter, and the getter
 * returns null before it is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.events.ConfirmCancelDialog;

public abstract class SimpleActivityBinding extends ViewDataBinding {

    @Bindable
    protected ConfirmCancelDialog activityField;

    public SimpleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivityField(ConfirmCancelDialog activityField);

    public ConfirmCancelDialog getActivityField() {
        return activityField;
    }
}
