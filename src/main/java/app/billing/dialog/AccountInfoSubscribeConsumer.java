package app.billing.dialog;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;

import android.app.Dialog;

import app.api.ApiResponse;
import app.callbacks.RxActionConsumer;
import app.model4.CreditCard;
import app.textutil.ActionConsumer;
import app.textutil.AppTextUtils;
import ui.DialogHolder;

/**
 * type 0 and 1 expect an ApiResponse, 2 a Boolean, and any other value an ApiResponse whose data
 * is a CreditCard.
 */
public final class AccountInfoSubscribeConsumer implements r7.c_2 {
  // selects which of the callbacks below this instance runs
  public final int type;
  public final AccountInfoSubscribeActivity activity;

  public AccountInfoSubscribeConsumer(AccountInfoSubscribeActivity accountInfoSubscribeActivity, int i) {
    this.type = i;
    this.activity = accountInfoSubscribeActivity;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity = this.activity;
        ApiResponse apiResponse = (ApiResponse) obj;
        int i = AccountInfoSubscribeActivity.REQUEST_CODE;
        r4.d_2.g(accountInfoSubscribeActivity, "this$0");
        // The dialog is dismissed before the toast, and the card info is reloaded last.
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
          new a8.q_2<>(dialog).o(n7.a_2.a()).r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4);
        }
        String string = accountInfoSubscribeActivity.getString(R.string.ManagePlan_CancelSubscription14);
        r4.d_2.f(string, "getString(R.string.Manag\u2026lan_CancelSubscription14)");
        AppTextUtils.showToast(string);
        accountInfoSubscribeActivity.loadCardInfo();
        return;
      case 1:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity2 = this.activity;
        ApiResponse apiResponse2 = (ApiResponse) obj;
        int i2 = AccountInfoSubscribeActivity.REQUEST_CODE;
        r4.d_2.g(accountInfoSubscribeActivity2, "this$0");
        // Unlike type 0, this path reloads the card info before showing its toast.
        accountInfoSubscribeActivity2.loadCardInfo();
        String string2 = accountInfoSubscribeActivity2.getString(R.string.ManagePlan_CancelSubscription15);
        r4.d_2.f(string2, "getString(R.string.Manag\u2026lan_CancelSubscription15)");
        AppTextUtils.showToast(string2);
        return;
      case 2:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity3 = this.activity;
        Boolean bool = (Boolean) obj;
        int i3 = AccountInfoSubscribeActivity.REQUEST_CODE;
        r4.d_2.g(accountInfoSubscribeActivity3, "this$0");
        // false dismisses the dialog and opens card registration with request code 106; true
        // resubscribes without opening registration.
        if (!bool.booleanValue()) {
          Dialog dialog2 = DialogHolder.dialog;
          if (dialog2 != null) {
            new a8.q_2<>(dialog2).o(n7.a_2.a()).r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4);
          }
          new ActivityNavigator(accountInfoSubscribeActivity3, null).toCardRegister().startForResult(106);
          return;
        }
        accountInfoSubscribeActivity3.resubscribePlan();
        return;
      default:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity4 = this.activity;
        r4.d_2.g(accountInfoSubscribeActivity4, "this$0");
        // Any data type other than CreditCard throws ClassCastException here; null data reaches
        // showCardInfo as null.
        CreditCard creditCard = (CreditCard) ((ApiResponse) obj).data;
        int i4 = AccountInfoSubscribeActivity.REQUEST_CODE;
        accountInfoSubscribeActivity4.showCardInfo(creditCard);
        return;
    }
  }
}
