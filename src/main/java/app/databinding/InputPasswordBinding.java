package app.databinding;

import ai.prirolix.switch_android.ui.login.InputPasswordActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the activity and join view model for the password input layout; the setters are left to
 * subclasses.
 */
public abstract class InputPasswordBinding extends ViewDataBinding {

    public InputPasswordActivity mActivity;

    public JoinViewModel mViewModel;

    public InputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setActivity(InputPasswordActivity Activity);

    public abstract void setViewModel(JoinViewModel ViewModel);
}
