package app.billing.dialog;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.api.ApiResponse;
import app.callbacks.RxActionConsumer;
import app.events.BasicDialog;
import app.model4.UserRaw;
import app.textutil.ActionConsumer;
import app.textutil.DateFormats;
import ui.DialogHolder;

import java.util.Date;

/**
 * type 0 stores a UserRaw; any other value expects an ApiResponse and shows the cancellation
 * dialog.
 */
public final class UnsubscribeReasonConsumer implements r7.c_2 {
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
        int i = UnsubscribeReasonActivity.REQUEST_CODE;
        r4.d_2.g(unsubscribeReasonActivity, "this$0");
        // The stored user fills the dialog texts later; if it was never set, those format
        // arguments are null.
        unsubscribeReasonActivity.unsubscribeUser = userRaw;
        return;
      default:
        UnsubscribeReasonActivity unsubscribeReasonActivity2 = this.activity;
        ApiResponse apiResponse = (ApiResponse) obj;
        int i2 = UnsubscribeReasonActivity.REQUEST_CODE;
        r4.d_2.g(unsubscribeReasonActivity2, "this$0");
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
          new a8.q_2<>(dialog).o(n7.a_2.a()).r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4);
        }
        // -1 is Activity.RESULT_OK, reported to the caller before the dialog opens.
        unsubscribeReasonActivity2.setResult(-1);
        BasicDialog.Companion companion = BasicDialog.Companion;
        final BasicDialog withCancelable = companion.withCancelable(false);
        String string = unsubscribeReasonActivity2.getString(R.string.ManagePlan_CancelSubscriptionPopUp1);
        r4.d_2.f(string, "getString(R.string.Manag\u2026CancelSubscriptionPopUp1)");
        withCancelable.title.k(string);
        Object[] objArr = new Object[1];
        UserRaw unsubscribeUser = unsubscribeReasonActivity2.unsubscribeUser;
        UserRaw.User user;
        UserRaw.PaidPlan paidPlan2;
        // Any missing link from user to paid plan leaves this argument null.
        objArr[0] = (unsubscribeUser == null || (user = unsubscribeUser.getUser()) == null || (paidPlan2 = user.getPaidPlan()) == null) ? null : paidPlan2.getName();
        String string2 = unsubscribeReasonActivity2.getString(R.string.ManagePlan_CancelSubscriptionPopUp3, objArr);
        r4.d_2.f(string2, "getString(\n             \u2026                        )");
        withCancelable.message.k(string2);
        Object[] objArr2 = new Object[2];
        UserRaw unsubscribeUser2 = unsubscribeReasonActivity2.unsubscribeUser;
        UserRaw.User user1;
        UserRaw.Remaining remaining;
        Date endAt;
        // A missing user, remaining or end date gives null; otherwise the date goes through
        // DateFormats.formatDateTimeSeconds.
        objArr2[0] = (unsubscribeUser2 == null || (user1 = unsubscribeUser2.getUser()) == null || (remaining = user1.getRemaining()) == null || (endAt = remaining.getEndAt()) == null) ? null : DateFormats.formatDateTimeSeconds(endAt);
        UserRaw unsubscribeUser3 = unsubscribeReasonActivity2.unsubscribeUser;
        UserRaw.User user2;
        UserRaw.PaidPlan paidPlan;
        objArr2[1] = (unsubscribeUser3 == null || (user2 = unsubscribeUser3.getUser()) == null || (paidPlan = user2.getPaidPlan()) == null) ? null : paidPlan.getName();
        String string3 = unsubscribeReasonActivity2.getString(R.string.ManagePlan_CancelSubscriptionPopUp5, objArr2);
        r4.d_2.f(string3, "getString(\n             \u2026                        )");
        withCancelable.content.k(string3);
        // The confirm handler gets this activity.
        withCancelable.onConfirm = new UnsubscribeConfirmAction(unsubscribeReasonActivity2);
        FragmentManager supportFragmentManager = unsubscribeReasonActivity2.getSupportFragmentManager();
        r4.d_2.f(supportFragmentManager, "supportFragmentManager");
        // Shown only after the title, texts and confirm handler are all set.
        withCancelable.show(supportFragmentManager);
        return;
    }
  }
}
