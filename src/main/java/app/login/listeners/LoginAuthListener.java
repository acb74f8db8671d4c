/*
 * Chains Firebase sign-in into the app's SNS login. A successful sign-in hands the AuthResult and
 * the caller's Function1 to fetchIdToken. A finished token task builds an SnsSignUp from the token
 * and passes it, with the same Function1, to loginWithSns. Carrying one callback through both
 * steps lets the original caller receive the final login result.
 */
package app.login.listeners;

import ai.prirolix.switch_android.ui.login.LoginViewModel;

import app.model4.SnsSignUp;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;

import kotlin.jvm.functions.Function1;

/**
 * The success path forwards the AuthResult to fetchIdToken. The completion path turns the
 * returned ID token into an SNS sign-up request.
 */
public final class LoginAuthListener implements OnSuccessListener<AuthResult>, OnCompleteListener<GetTokenResult> {
    public final Function1 response;
    /**
     * Picks a switch branch, but in both methods the branches do identical work, so every type
     * behaves the same.
     */
    public final int type;
    public final LoginViewModel viewModel;

    public LoginAuthListener(LoginViewModel viewModel, Function1 response, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public void onSuccess(AuthResult result) {
        switch (type) {
            case 0:
                final LoginViewModel loginViewModelOnSuccess = viewModel;
                final Function1 responseOnSuccess = response;
                loginViewModelOnSuccess.fetchIdToken(result, responseOnSuccess);
                break;

            default:
                final LoginViewModel loginViewModelOnSuccess2 = viewModel;
                final Function1 responseOnSuccess2 = response;
                loginViewModelOnSuccess2.fetchIdToken(result, responseOnSuccess2);
                break;
        }
    }

    @Override
    public void onComplete(Task<GetTokenResult> it) {
        // A failed task is answered by the AuthFailureListener added after this one.
        if (!it.isSuccessful()) return;
        switch (type) {
            case 2:
                final LoginViewModel loginViewModelOnComplete = viewModel;
                final Function1 responseOnComplete = response;
                final Task<GetTokenResult> completeResult = it;
                final GetTokenResult tokenResult = completeResult.getResult();
                if (tokenResult != null) {
                    tokenResult.getToken();
                }
                final GetTokenResult signupToken = completeResult.getResult();
                // A successful task with a null result still produces a request, with a null
                // token; the other three boolean arguments are always false here.
                final SnsSignUp signupRequest = new SnsSignUp(signupToken != null ? signupToken.getToken() : null, false, false, false);
                // The caller's callback goes along, so the outcome of the SNS login is reported
                // through it and not through this listener.
                loginViewModelOnComplete.loginWithSns(signupRequest, responseOnComplete);
                break;

            default:
                final LoginViewModel loginViewModelOnComplete2 = viewModel;
                final Function1 responseOnComplete2 = response;
                final Task<GetTokenResult> completeResult2 = it;
                final GetTokenResult tokenResult2 = completeResult2.getResult();
                if (tokenResult2 != null) {
                    tokenResult2.getToken();
                }
                final GetTokenResult signupToken2 = completeResult2.getResult();
                final SnsSignUp signupRequest2 = new SnsSignUp(signupToken2 != null ? signupToken2.getToken() : null, false, false, false);
                loginViewModelOnComplete2.loginWithSns(signupRequest2, responseOnComplete2);
                break;
        }
    }
}
