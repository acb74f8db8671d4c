/*
 * Handles the two stream results of UnsubscribeReasonActivity, with type choosing the branch. Type
 * 0 stores the loaded UserRaw in the activity's unsubscribeUser field. Every other type closes the
 * shared dialog, marks the activity result, and builds a BasicDialog from string resources filled
 * with data read from that field. The field is the only state the two branches share. If the
 * default branch runs before type 0 has stored a user, the plan name and end date come out null.
 */
package app.billing.dialog;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.callbacks.RxActionConsumer;
import app.events.BasicDialog;
import app.model4.UserRaw;
import app.textutil.ActionConsumer;
import app.textutil.DateFormatsKt;
import ui.DialogHolder;

import java.util.Date;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * type 0 stores a UserRaw; any other value (the unsubscribe response) shows the cancellation
 * dialog.
 */
public final class UnsubscribeReasonConsumer implements Consumer {
  // selects which of the callbacks below this instance runs
  public final int type;
  public final UnsubscribeReasonActivity activity;

  public UnsubscribeReasonConsumer(UnsubscribeReasonActivity unsubscribeReasonActivity, int i) {
    this.type = i;
    this.activity = unsubscribeReasonActivity;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        UnsubscribeReasonActivity unsubscribeReasonActivity = this.activity;
        UserRaw userRaw = (UserRaw) obj;
        Intrinsics.checkNotNullParameter(unsubscribeReasonActivity, "this$0");
        // Later branches read this field instead of taking the user as a parameter, so this
        // assignment must come before the dialog branch.
        unsubscribeReasonActivity.unsubscribeUser = userRaw;
        return;
      default:
        UnsubscribeReasonActivity unsubscribeReasonActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(unsubscribeReasonActivity2, "this$0");
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
          Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
        }
        // -1 is Activity.RESULT_OK. It is set before the dialog appears, so the caller gets it
        // whether or not the user confirms.
        unsubscribeReasonActivity2.setResult(-1);
        BasicDialog.Companion companion = BasicDialog.Companion;
        final BasicDialog withCancelable = companion.newInstance(false);
        String string = unsubscribeReasonActivity2.getString(R.string.ManagePlan_CancelSubscriptionPopUp1);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Manag\u2026CancelSubscriptionPopUp1)");
        withCancelable.title.postValue(string);
        Object[] objArr = new Object[1];
        UserRaw unsubscribeUser = unsubscribeReasonActivity2.unsubscribeUser;
        UserRaw.User user;
        UserRaw.PaidPlan paidPlan2;
        // Each null-safe chain yields null as soon as the user, the paid plan or the name is
        // missing. String.format prints a null argument under %s as the word null.
        objArr[0] = (unsubscribeUser == null || (user = unsubscribeUser.getUser()) == null || (paidPlan2 = user.getPaidPlan()) == null) ? null : paidPlan2.getName();
        String string2 = unsubscribeReasonActivity2.getString(R.string.ManagePlan_CancelSubscriptionPopUp3, objArr);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             \u2026                        )");
        withCancelable.message.postValue(string2);
        Object[] objArr2 = new Object[2];
        UserRaw unsubscribeUser2 = unsubscribeReasonActivity2.unsubscribeUser;
        UserRaw.User user1;
        UserRaw.Remaining remaining;
        Date endAt;
        // The end date is formatted only when every link up to remaining.getEndAt() is present.
        // Otherwise this argument is null, like the plan name.
        objArr2[0] = (unsubscribeUser2 == null || (user1 = unsubscribeUser2.getUser()) == null || (remaining = user1.getRemaining()) == null || (endAt = remaining.getEndAt()) == null) ? null : DateFormatsKt.formatDateTimeSeconds(endAt);
        UserRaw unsubscribeUser3 = unsubscribeReasonActivity2.unsubscribeUser;
        UserRaw.User user2;
        UserRaw.PaidPlan paidPlan;
        objArr2[1] = (unsubscribeUser3 == null || (user2 = unsubscribeUser3.getUser()) == null || (paidPlan = user2.getPaidPlan()) == null) ? null : paidPlan.getName();
        String string3 = unsubscribeReasonActivity2.getString(R.string.ManagePlan_CancelSubscriptionPopUp5, objArr2);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(\n             \u2026                        )");
        withCancelable.content.postValue(string3);
        // The confirm action is attached before show(), so it is already in place when the dialog
        // can first be pressed.
        withCancelable.onConfirm = new UnsubscribeFinishAction(unsubscribeReasonActivity2);
        FragmentManager supportFragmentManager = unsubscribeReasonActivity2.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The dialog is shown through the activity's support FragmentManager.
        withCancelable.show(supportFragmentManager);
        return;
    }
  }
}
