/*
 * Handles the results of subscription calls for AccountInfoSubscribeActivity, with type choosing
 * the branch. Types 0 and 1 end a cancel-related call: each shows its own toast and reloads card
 * info through loadCardInfo. Type 0 also closes the shared DialogHolder dialog first. Type 2
 * branches on a Boolean: it either opens card registration or calls resubscribePlan. The default
 * branch passes the card from a Retrofit response to showCardInfo.
 */
package app.billing.dialog;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;

import android.app.Dialog;

import retrofit2.Response;
import app.callbacks.RxActionConsumer;
import app.model4.CreditCard;
import app.textutil.ActionConsumer;
import app.textutil.AppTextUtils;
import ui.DialogHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * type 0 and 1 take any response, 2 a Boolean, and any other value a Response whose body
 * is a CreditCard.
 */
public final class AccountInfoSubscribeConsumer implements Consumer {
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
        Intrinsics.checkNotNullParameter(accountInfoSubscribeActivity, "this$0");
        Dialog dialog = DialogHolder.dialog;
        // The dialog is closed before the toast and the reload, so the next loading step does not
        // find the old dialog still open.
        if (dialog != null) {
          Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
        }
        String string = accountInfoSubscribeActivity.getString(R.string.ManagePlan_CancelSubscription14);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Manag\u2026lan_CancelSubscription14)");
        AppTextUtils.showToast(string);
        accountInfoSubscribeActivity.loadCardInfo();
        return;
      // Unlike type 0, this branch reloads before the toast and leaves the shared dialog
      // untouched.
      case 1:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(accountInfoSubscribeActivity2, "this$0");
        accountInfoSubscribeActivity2.loadCardInfo();
        String string2 = accountInfoSubscribeActivity2.getString(R.string.ManagePlan_CancelSubscription15);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.Manag\u2026lan_CancelSubscription15)");
        AppTextUtils.showToast(string2);
        return;
      case 2:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity3 = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(accountInfoSubscribeActivity3, "this$0");
        // False closes the dialog and opens card registration, passing 106 to startForResult. True
        // calls resubscribePlan with the dialog left open. A null Boolean throws
        // NullPointerException when unboxed.
        if (!bool.booleanValue()) {
          Dialog dialog2 = DialogHolder.dialog;
          if (dialog2 != null) {
            Observable.just(dialog2).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
          }
          new ActivityNavigator(accountInfoSubscribeActivity3, null).toCardRegister().startForResult(106);
          return;
        }
        accountInfoSubscribeActivity3.resubscribePlan();
        return;
      default:
        AccountInfoSubscribeActivity accountInfoSubscribeActivity4 = this.activity;
        Intrinsics.checkNotNullParameter(accountInfoSubscribeActivity4, "this$0");
        // Retrofit's body() is null for an unsuccessful response, so showCardInfo can receive null
        // here.
        CreditCard creditCard = (CreditCard) ((Response) obj).body();
        accountInfoSubscribeActivity4.showCardInfo(creditCard);
        return;
    }
  }
}
