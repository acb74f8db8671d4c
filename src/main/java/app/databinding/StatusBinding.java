/*
 * Abstract base binding whose bindable model is a BottomDeleteAccountDialog; it is built with
 * three TextViews from the layout and leaves setModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialogs.BottomDeleteAccountDialog;

public abstract class StatusBinding extends ViewDataBinding {

    @Bindable
    protected BottomDeleteAccountDialog model;

    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView action, TextView remainAction, TextView reserveText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setModel(BottomDeleteAccountDialog Model);

    /**
     * Returns the dialog last stored in the protected field.
     */
    public BottomDeleteAccountDialog getModel() {
        return model;
    }
}
