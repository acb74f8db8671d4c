/*
 * Abstract data-binding base holding a bindable UnsubscribeConfirmDialog named model; its
 * constructor forwards the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import app.billing.dialog.UnsubscribeConfirmDialog;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    @Bindable
    protected UnsubscribeConfirmDialog model;

    public ThreeTextBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount, TextView vTitle,
                                                                TextView vMessage, TextView vCancel) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getModel reads the protected field directly, so it returns null until something assigns it.
     */
    public abstract void setModel(UnsubscribeConfirmDialog model);

    public UnsubscribeConfirmDialog getModel() {
        return model;
    }
}
