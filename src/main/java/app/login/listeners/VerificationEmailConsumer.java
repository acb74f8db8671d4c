/*
 * Reacts to server responses on the e-mail verification screen, with type choosing the reaction. A
 * completed verification shows a confirmation toast and opens the password input screen. Any other
 * type first dismisses the shared dialog, if one is held, and then shows a toast that the
 * verification e-mail was resent.
 */
package app.login.listeners;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.InputPasswordActivity;
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity;

import retrofit2.Response;
import app.callbacks.RxActionConsumer;
import app.textutil.ActionConsumer;
import app.textutil.AppTextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.DialogHolder;

import android.app.Dialog;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class VerificationEmailConsumer implements Consumer<Response> {
    public final int type;
    public final VerificationEmailActivity activity;

    public VerificationEmailConsumer(VerificationEmailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Response it) {
        switch (type) {
            case 0:
                VerificationEmailActivity verificationActivity = activity;
                final String completeMsg = verificationActivity.getString(R.string.completeEmailVerify);
                AppTextUtils.showToast(completeMsg);
                final ActivityNavigator navigator = new ActivityNavigator(verificationActivity, null);
                // MyIntent is an inner class of ActivityNavigator, so it is created through the
                // navigator instance tied to this activity.
                final ActivityNavigator.MyIntent navigateToInput = navigator.new MyIntent(InputPasswordActivity.class, true, false);
                navigateToInput.start();
                break;

            default:
                VerificationEmailActivity reminderActivity = activity;
                // The dialog is a shared static; when none is held, the dismiss step is skipped
                // and only the toast appears.
                final Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    final Observable<Dialog> dialogOperator = Observable.just(dialog);
                    // Wrapping the dialog in Observable.just and observing on the main thread
                    // makes the dismissal run on Android's UI thread. Errors go to the default
                    // error consumer, and completion does nothing.
                    dialogOperator.observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                }
                final String resendMsg = reminderActivity.getString(R.string.resendAuthEmail3);
                AppTextUtils.showToast(resendMsg);
                break;
        }
    }
}
