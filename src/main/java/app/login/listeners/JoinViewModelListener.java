/*
 * Drives the sign-up form's validity flags and its account load. As an Observer it is attached
 * once per field, and type picks which field it judges: e-mail, password or confirmation. Each
 * call writes straight into the view model's LiveData flags. As an RxJava Function it turns an
 * incoming response into an account load using the form's current credentials.
 */
package app.login.listeners;

import ai.prirolix.switch_android.ui.login.JoinViewModel;

import androidx.lifecycle.Observer;

import retrofit2.Response;
import app.model4.UserRaw;
import app.validation.InputValidator;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class JoinViewModelListener implements Function<Response, Observable<UserRaw>>, Observer<String> {
    /**
     * Selects the onChanged branch: 1 for e-mail, 2 for password, any other value for the
     * confirmation field; apply does not look at it.
     */
    public final int type;
    public final JoinViewModel viewModel;

    public JoinViewModelListener(JoinViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(String it) {
        switch (type) {
            case 1: {
                JoinViewModel emailViewModel = viewModel;
                InputValidator validator = emailViewModel.getInputChecker();
                emailViewModel.emailValid.setValue(validator.emailPattern.matcher(it).matches());
                return;
            }

            case 2: {
                JoinViewModel passwordViewModel = viewModel;
                boolean passwordValid;
                // An empty password is marked invalid without asking the pattern, and it never
                // counts as matching, so two empty fields leave passwordMatch false.
                if (it.length() > 0) {
                    InputValidator validator = passwordViewModel.getInputChecker();
                    passwordValid = validator.passwordPattern.matcher(it).matches();
                } else {
                    passwordValid = false;
                }
                passwordViewModel.passwordValid.setValue(passwordValid);
                // Re-checking the match here keeps passwordMatch current when the password is
                // edited after the confirmation; a null confirmation value compares unequal and
                // gives false.
                passwordViewModel.passwordMatch.setValue(
                        it.length() > 0 && Intrinsics.areEqual(it, passwordViewModel.passwordConfirm.getValue()));
                return;
            }

            default: {
                // the confirmation field changed: it must match the password
                JoinViewModel confirmViewModel = viewModel;
                confirmViewModel.passwordMatch.setValue(
                        it.length() > 0 && Intrinsics.areEqual(it, confirmViewModel.password.getValue()));
                return;
            }
        }
    }

    @Override
    public Observable<UserRaw> apply(Response it) {
        JoinViewModel elem = viewModel;
        // The response itself is ignored; e-mail and password are read at the moment apply runs.
        return elem.getRepositoryLogin().loadAccount(elem.email.getValue(), elem.password.getValue());
    }
}
