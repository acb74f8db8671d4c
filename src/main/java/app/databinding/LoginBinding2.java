/*
 * Abstract data binding base for a login layout with two bindable variables, an EmailLoginFragment
 * handler and a LoginViewModel. Subclasses implement both setters. Each getter returns its
 * protected field, so it reflects a set call only when the implementation assigns that field.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;

public abstract class LoginBinding2 extends androidx.databinding.ViewDataBinding {

    /** variables */
    @Bindable
    protected app.login.listeners.EmailLoginFragment handler;
    @Bindable
    protected ai.prirolix.switch_android.ui.login.LoginViewModel viewModel;

    public LoginBinding2(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setHandler(app.login.listeners.EmailLoginFragment handler);

    public app.login.listeners.EmailLoginFragment getHandler() {
        return handler;
    }

    public abstract void setViewModel(ai.prirolix.switch_android.ui.login.LoginViewModel viewModel);

    public ai.prirolix.switch_android.ui.login.LoginViewModel getViewModel() {
        return viewModel;
    }

}
