/*
 * Abstract data-binding base carrying one bindable ForceUpdateDialog in model; subclasses
 * implement setModel, and getModel returns whatever the field currently holds, with no views of
 * its own.
 */
package app.databinding;

import app.events.ForceUpdateDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ModelBinding2 extends ViewDataBinding {

    @Bindable
    protected ForceUpdateDialog model;

    public ModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(ForceUpdateDialog model);

    public ForceUpdateDialog getModel() {
        return model;
    }
}
