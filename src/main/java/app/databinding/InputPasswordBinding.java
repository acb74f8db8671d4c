/*
 * Abstract base binding for the password-input screen; it holds a bindable InputPasswordActivity
 * and a JoinViewModel for a subclass to bind.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.login.InputPasswordActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputPasswordBinding extends ViewDataBinding {

    @Bindable
    protected InputPasswordActivity activity;

    @Bindable
    protected JoinViewModel viewModel;

    /**
     * No views are exposed as fields; the binding carries only the two bindable objects.
     */
    public InputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setActivity(InputPasswordActivity Activity);

    public InputPasswordActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(JoinViewModel ViewModel);

    public JoinViewModel getViewModel() {
        return viewModel;
    }
}
