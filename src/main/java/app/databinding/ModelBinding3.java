/*
 * Abstract base binding whose only bindable value, model, is a PlanUpdateDialog; setModel is left
 * to a subclass, and getModel returns what is stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.dialog.PlanUpdateDialog;

public abstract class ModelBinding3 extends ViewDataBinding {

    @Bindable
    protected PlanUpdateDialog model;

    public ModelBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setModel(PlanUpdateDialog Model);

    public PlanUpdateDialog getModel() {
        return model;
    }
}
