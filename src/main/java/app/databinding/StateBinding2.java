/*
 * Abstract data-binding base with one bindable variable, state, typed as
 * ResetPasswordDialogFragment; the constructor forwards its arguments to ViewDataBinding, a
 * subclass implements setState, and getState returns the protected field.
 */
package app.databinding;

import app.login.listeners.ResetPasswordDialogFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StateBinding2 extends ViewDataBinding  {

    @Bindable
    protected ResetPasswordDialogFragment state;

    public StateBinding2(Object bindingComponent, View root
            , int localFieldCount ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setState(@Nullable ResetPasswordDialogFragment State);

    public ResetPasswordDialogFragment getState() {
        return state;
    }

}
