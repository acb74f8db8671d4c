package app.billing.dialog;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoActivity;

import android.app.Dialog;

import app.callbacks.RxActionConsumer;
import app.model4.UserRaw;
import app.textutil.ActionConsumer;
import app.textutil.AppTextUtils;
import ui.DialogHolder;

/**
 * One class serves two callbacks chosen by type: 0 expects a String address, any other value a
 * UserRaw.
 */
public final class AccountInfoConsumer implements r7.c_2 {
  // selects which of the callbacks below this instance runs
  public final int type;
  public final AccountInfoActivity activity;

  public AccountInfoConsumer(AccountInfoActivity accountInfoActivity, int i) {
    this.type = i;
    this.activity = accountInfoActivity;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        AccountInfoActivity accountInfoActivity = this.activity;
        String str2 = (String) obj;
        int i = AccountInfoActivity.REQUEST_CODE;
        r4.d_2.g(accountInfoActivity, "this$0");
        r4.d_2.f(str2, "it");
        // An empty string shows the failure toast instead of navigating.
        if (str2.length() > 0) {
          new ActivityNavigator(accountInfoActivity, null).viewUrl(str2).start();
          return;
        }
        String string = accountInfoActivity.getString(R.string.failToAccountInfoPage);
        r4.d_2.f(string, "getString(R.string.failToAccountInfoPage)");
        AppTextUtils.showToastLogged(string);
        return;
      default:
        AccountInfoActivity accountInfoActivity2 = this.activity;
        UserRaw userRaw = (UserRaw) obj;
        int i2 = AccountInfoActivity.REQUEST_CODE;
        r4.d_2.g(accountInfoActivity2, "this$0");
        // Copies the user's name, email, number and switch number into the four text holders, in
        // that order.
        accountInfoActivity2.titleText.k(userRaw.getUser().getName());
        accountInfoActivity2.brandText.k(userRaw.getUser().getEmail());
        accountInfoActivity2.numberText.k(userRaw.getUser().getNumber());
        accountInfoActivity2.expiryText.k(userRaw.getUser().getSwitchNumber());
        // The shared dialog is dismissed only when one is held; otherwise the callback just ends.
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
          new a8.q_2<>(dialog).o(n7.a_2.a()).r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4);
          return;
        }
        return;
    }
  }
}
