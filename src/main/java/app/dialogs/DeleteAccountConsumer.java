package app.dialogs;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.callbacks.RxActionConsumer;
import app.events.BasicDialog;
import app.model2.ExternalLink;
import app.model4.ApiResponse;
import app.model4.UserRaw;
import app.textutil.ActionConsumer;

import kotlin.jvm.internal.Intrinsics;

import r7.c_2;

import ui.DialogHolder;

/**
 * Index 0 runs after the withdrawal response and shows a notice. Any other index sends the user to
 * a carrier-specific exit.
 */
public final class DeleteAccountConsumer implements c_2 {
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

                final ApiResponse result = (ApiResponse) obj;

                int deleteaccountactivity_u0 = DeleteAccountActivity.staticInit;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                final Dialog getmDialog0 = DialogHolder.dialog;

                // The shared dialog is handled only when one exists.
                if (getmDialog0 != null) {
                    new a8.q_2<>(getmDialog0).o(n7.a_2.a()).r(RxActionConsumer.ON_NEXT, ActionConsumer.ON_ERROR, t7.a_2.c, t7.a_2.d_4);
                }

                // The title, message and content all come from string resources.
                BasicDialog basicDialog = BasicDialog.Companion.newInstance(false);

                String withdrawal200 = this$0.getString(R.string.withdrawal20);
                Intrinsics.checkNotNullExpressionValue(withdrawal200, "getString(R.string.withdrawal20)");

                basicDialog.title.k(withdrawal200);
                String withdrawal211 = this$0.getString(R.string.withdrawal21);
                Intrinsics.checkNotNullExpressionValue(withdrawal211, "getString(R.string.withdrawal21)");

                basicDialog.message.k(withdrawal211);
                String withdrawal220 = this$0.getString(R.string.withdrawal22);
                Intrinsics.checkNotNullExpressionValue(withdrawal220, "getString(R.string.withdrawal22)");

                basicDialog.content.k(withdrawal220);

                // The next step runs only when the user confirms this dialog, via
                // WithdrawalConfirm.
                basicDialog.onConfirm = new WithdrawalConfirm(this$0);

                FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();

                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

                basicDialog.show(supportFragmentManager);
                return;
            }
            default : {
            final DeleteAccountActivity this$0 =  this.activity;

            final UserRaw it = (UserRaw) obj;

            int deleteaccountactivity_u0 = DeleteAccountActivity.staticInit;

            Intrinsics.checkNotNullParameter(this$0, "this$0");
            String carrier = it.getUser().getCarrier();

            // A carrier matching "LG" by this check opens a link. A null or non-matching carrier
            // dials the disconnect number instead.
            if (carrier != null && f9.i_2.M(carrier, "LG", false, 2))
                {
                new ActivityNavigator(this$0, null).openLink(ExternalLink.lgHomePage).start();
                }
                else
                {
                new ActivityNavigator(this$0, null).dial(it.getDisconnectNumberForCall()).start();
                }
            return;
            }
        }
    }
}
