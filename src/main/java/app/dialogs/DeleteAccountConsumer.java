/*
 * RxJava consumer holding two account-deletion callbacks for DeleteAccountActivity, chosen by
 * index. Index 0 runs after a deletion response. It dismisses the dialog kept in DialogHolder on
 * the main thread, then shows a BasicDialog filled with three withdrawal strings whose onConfirm
 * is WithdrawalConfirm. Any other index takes a UserRaw and, depending on the carrier name, either
 * opens an external link or opens the dialer with the account's disconnect number.
 */
package app.dialogs;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.callbacks.RxActionConsumer;
import app.events.BasicDialog;
import app.model2.ExternalLink;
import retrofit2.Response;
import app.model4.UserRaw;
import app.textutil.ActionConsumer;

import kotlin.jvm.internal.Intrinsics;


import ui.DialogHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class DeleteAccountConsumer implements Consumer {
    // selects which of the merged callbacks runs
    public final int index;
    public final DeleteAccountActivity activity;

    public  DeleteAccountConsumer(DeleteAccountActivity accountactivity , int index) {
       this.index = index;
       this.activity = accountactivity;
    }
    @Override
    public final void accept(Object obj) {
        switch  (this.index) {
             case 0 : {
                final DeleteAccountActivity this$0 = this.activity;

                // The response isn't read, so any delivered response leads to the dialog.
                final Response result = (Response) obj;


                Intrinsics.checkNotNullParameter(this$0, "this$0");

                final Dialog getmDialog0 = DialogHolder.dialog;

                // DialogHolder.dialog is shared static state. With nothing stored there, the
                // dismissal step is skipped.
                if (getmDialog0 != null) {
                    // Routing the dismissal through the main-thread scheduler lets this consumer
                    // run on any thread. Failures go to defaultErrorConsumer.
                    Observable.just(getmDialog0).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
                }

                BasicDialog basicDialog = BasicDialog.Companion.newInstance(false);

                String withdrawal200 = this$0.getString(R.string.withdrawal20);
                Intrinsics.checkNotNullExpressionValue(withdrawal200, "getString(R.string.withdrawal20)");

                // The title, message and content are posted, so they reach the dialog's observers
                // on the main thread.
                basicDialog.title.postValue(withdrawal200);
                String withdrawal211 = this$0.getString(R.string.withdrawal21);
                Intrinsics.checkNotNullExpressionValue(withdrawal211, "getString(R.string.withdrawal21)");

                basicDialog.message.postValue(withdrawal211);
                String withdrawal220 = this$0.getString(R.string.withdrawal22);
                Intrinsics.checkNotNullExpressionValue(withdrawal220, "getString(R.string.withdrawal22)");

                basicDialog.content.postValue(withdrawal220);

                basicDialog.onConfirm = new WithdrawalConfirm(this$0);

                FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();

                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

                // The dialog is shown without waiting for the dismissal above, which runs later on
                // the main thread.
                basicDialog.show(supportFragmentManager);
                return;
            }
            default : {
            final DeleteAccountActivity this$0 =  this.activity;

            final UserRaw it = (UserRaw) obj;


            Intrinsics.checkNotNullParameter(this$0, "this$0");
            String carrier = it.getUser().getCarrier();

            // The match is a case-sensitive substring search: "xLGy" matches, "lg" does not. A
            // null carrier goes to the dialer.
            if (carrier != null && StringsKt.contains(carrier, "LG", false))
                {
                new ActivityNavigator(this$0, null).openLink(ExternalLink.lgHomePage).start();
                }
                else
                {
                // Every other carrier, null included, gets the dialer with the number taken from
                // UserRaw.
                new ActivityNavigator(this$0, null).toDialer(it.getDisconnectNumberForCall()).start();
                }
            return;
            }
        }
    }
}
