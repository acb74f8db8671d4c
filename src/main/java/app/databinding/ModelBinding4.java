/*
 * Abstract data-binding base holding one bindable variable, model, of type BasicDialog; setModel
 * is left to a subclass, getModel returns the protected field, and the constructor just forwards
 * to ViewDataBinding.
 */
package app.databinding;

import app.events.BasicDialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ModelBinding4 extends ViewDataBinding  {

    @Bindable
    protected BasicDialog model;

    public ModelBinding4(Object bindingComponent, View root
            , int localFieldCount ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setModel(@Nullable BasicDialog Model);

    public BasicDialog getModel() {
        return model;
    }

}
