/*
 * Keeps the login button's enabled state in step with the two credential fields. It recomputes the
 * state with isValidCredentials whenever either field's LiveData emits.
 */
package app.login.listeners;

import ai.prirolix.switch_android.ui.login.LoginViewModel;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Type 0 observes the e-mail and any other type the password. Each recomputes mIsBtnLogin from
 * the changed value and the other field's current value.
 */
public final class LoginViewModelObserver implements Observer<String> {
    public final LoginViewModel viewModel;
    public final int type;

    public LoginViewModelObserver(LoginViewModel viewModel, int type) {
        super();
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public final void onChanged(String it) {
        switch (type) {
            case 0: {
                final LoginViewModel loginViewModel = viewModel;
                final Object password = loginViewModel.getPassword().getValue();
                // checkNotNull throws a NullPointerException if the password LiveData still holds
                // null, so it must be given a value before the e-mail observer first fires.
                Intrinsics.checkNotNull(password);
                loginViewModel.getMIsBtnLogin().setValue(loginViewModel.isValidCredentials(it, (String) password));
                return;
            }
            default: {
                final LoginViewModel passwordViewModel = viewModel;
                final Object username = passwordViewModel.getEmailText().getValue();
                // The same rule holds for the e-mail LiveData when the password changes first.
                Intrinsics.checkNotNull(username);
                passwordViewModel.getMIsBtnLogin().setValue(passwordViewModel.isValidCredentials((String) username, it));
                return;
            }
        }
    }
}
