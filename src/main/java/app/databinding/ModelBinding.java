/*
 * Abstract data-binding base whose bindable variable, named item, is a BottomLogoutDialog; it
 * declares no bound views.
 */
package app.databinding;

import app.dialogs.BottomLogoutDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ModelBinding extends ViewDataBinding {

    @Bindable
    protected BottomLogoutDialog item;

    public ModelBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getItem returns the protected field directly, so it is null until this setter's
     * implementation assigns it.
     */
    public abstract void setItem(BottomLogoutDialog item);

    public BottomLogoutDialog getItem() {
        return item;
    }
}
