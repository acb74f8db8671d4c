package app.login.listeners;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.InputPasswordActivity;
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity;

import a8.ObservableJust;
import app.model4.ApiResponse;
import app.callbacks.RxActionConsumer;
import app.textutil.ActionConsumer;
import app.textutil.AppTextUtils;
import n7.AndroidSchedulers;
import r7.Consumer;
import t7.Functions;
import ui.DialogHolder;

import android.app.Dialog;

/**
 * Type 0 reacts to a completed email verification. Any other type reacts to a resent verification
 * email.
 */
public final class VerificationEmailConsumer implements Consumer<ApiResponse> {
    public final int type;
    public final VerificationEmailActivity activity;

    public VerificationEmailConsumer(VerificationEmailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(ApiResponse it) {
        switch (type) {
            case 0:
                VerificationEmailActivity verificationActivity = activity;
                // The toast is shown before navigating to the password screen.
                final String completeMsg = verificationActivity.getString(R.string.completeEmailVerify);
                AppTextUtils.showToast(completeMsg);
                final ActivityNavigator navigator = new ActivityNavigator(verificationActivity, null);
                final ActivityNavigator.MyIntent navigateToInput = navigator.new MyIntent(InputPasswordActivity.class, true, false, 4);
                navigateToInput.start();
                break;

            default:
                VerificationEmailActivity reminderActivity = activity;
                // The shared dialog is null when none is held. In that case only the toast below
                // is shown.
                final Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    final ObservableJust<Dialog> dialogOperator = new ObservableJust<>(dialog);
                    // observeOn hands the dialog to the consumer on the Android main thread, where
                    // dialogs must be touched, whatever thread accept() runs on.
                    dialogOperator.observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.onNext, ActionConsumer.onError, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
                }
                // This toast appears whether or not a dialog was present.
                final String resendMsg = reminderActivity.getString(R.string.resendAuthEmail3);
                AppTextUtils.showToast(resendMsg);
                break;
        }
    }
}
