/*
 * Runs one of two AccountInfoActivity callbacks, chosen by type, on values from an RxJava stream.
 * Type 0 takes a String URL and opens it through ActivityNavigator, or shows a failure toast when
 * the string is empty. Every other type takes a UserRaw, copies four user fields into the
 * activity's text holders, and then closes the shared DialogHolder dialog if one is open.
 */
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
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class AccountInfoConsumer implements Consumer {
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
        Intrinsics.checkNotNullParameter(accountInfoActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(str2, "it");
        // An empty string counts as no page: for example, "" skips navigation and falls through to
        // the failure toast.
        if (str2.length() > 0) {
          new ActivityNavigator(accountInfoActivity, null).viewUrl(str2).start();
          return;
        }
        String string = accountInfoActivity.getString(R.string.failToAccountInfoPage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.failToAccountInfoPage)");
        AppTextUtils.showToastLogged(string);
        return;
      default:
        AccountInfoActivity accountInfoActivity2 = this.activity;
        UserRaw userRaw = (UserRaw) obj;
        Intrinsics.checkNotNullParameter(accountInfoActivity2, "this$0");
        // Fields map by position, not by name: name goes to titleText, email to brandText, number
        // to numberText and switchNumber to expiryText.
        accountInfoActivity2.titleText.postValue(userRaw.getUser().getName());
        accountInfoActivity2.brandText.postValue(userRaw.getUser().getEmail());
        accountInfoActivity2.numberText.postValue(userRaw.getUser().getNumber());
        accountInfoActivity2.expiryText.postValue(userRaw.getUser().getSwitchNumber());
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
          // The dialog goes to dismissHandler through observeOn(mainThread), so the handler runs
          // on the Android main thread whatever thread accept runs on. A null dialog is skipped.
          Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
          return;
        }
        return;
    }
  }
}
