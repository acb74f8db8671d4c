package app.databinding;

import app.callbacks.RxActionConsumer;
import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import app.analytics.Analytics;
import app.model3.Area;
import app.textutil.ActionConsumer;
import app.ui.number.AreaCodeFragment;
import app.ui.number.NumberFetchTask;
import app.ui.number.NumberSelectLambda;
import callback.ClickListener;
import app.callactions.CallDetailConsumer;
import ui.DialogHolder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

/**
 * Row in the area code list. A tap shows a loading dialog and starts a lookup for a number in that
 * area code.
 */
public class AreaCodeItemBinding extends DualViewModelBinding implements ClickListener.ClickHandler {

  public long dirtyFlags = -1L;
  public final TextView stateCityText;
  public final View.OnClickListener clickListener;

  public AreaCodeItemBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
  }

  private AreaCodeItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, 0);
    this.stateCityText = (TextView) bindings[0];
    this.stateCityText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int i, View view) {
    Area area = this.viewModel;
    AreaCodeFragment areaCodeFragment = this.state;
    Integer one = 1;
    boolean valid = areaCodeFragment != null ? true : false;
    if (valid) {
      Context context = areaCodeFragment.getContext();
      Dialog shownDialog = DialogHolder.dialog;
      // If a held dialog is already showing, no new one is opened. Otherwise a stale held dialog
      // is dismissed first and then a loading dialog is shown.
      boolean showing = shownDialog != null && shownDialog.isShowing() ? true : false;
      if (!showing) {
        Dialog oldDialog = DialogHolder.dialog;
        if (oldDialog != null) {
          Observable.just(oldDialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
        // Without a context the loading dialog is skipped, but the lookup still runs.
        if (context != null) {
          Observable.just(one).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(context, true));
        }
      }
      // area is read without a null check, so it must be set before the row can be tapped.
      String number = area.getNumber();
      NumberSelectLambda onNumberSelected = new NumberSelectLambda(areaCodeFragment);
      MyApplication.Companion companion = MyApplication.Companion;
      String accountSid = companion.getInstance().twilioAccountSid;
      String authToken = companion.getInstance().twilioAuthToken;
      // Requests one available local US number (PageSize=1) for this area code.
      String url = "https://api.twilio.com/2010-04-01/Accounts/" + accountSid
          + "/AvailablePhoneNumbers/US/Local.json?AreaCode=" + number + "&PageSize=1";
      // The lookup's subscription is added to the fragment through addTo. NumberSelectLambda
      // receives the selected number.
      DisposableExtensions.addTo(Observable.just(one).observeOn(Schedulers.io()).subscribe(new NumberFetchTask(url, accountSid, authToken, areaCodeFragment, onNumberSelected), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), areaCodeFragment);
      Analytics.track("Phone Number Select Area Code", null);
    }

  }


  @Override
  public void executeBindings() {
    long savedFlags;
    Area binding;
    String stateCity = null;
    synchronized (this) {
      savedFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    binding = this.viewModel;
    // Bit 1 is a new area and bit 4 the full rebind. Bit 2 (fragment) matters only on click.
    long mask = 5L & savedFlags;
    if (mask != 0L && binding != null) {
      stateCity = binding.getStateCity();
    }
    // The click listener is attached only on the full rebind.
    if ((savedFlags & 4L) != 0L) {
      this.stateCityText.setOnClickListener(this.clickListener);
    }
    if (mask != 0L) {
      TextViewBindingAdapter.setText(this.stateCityText, stateCity);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setState(AreaCodeFragment areaCodeFragment) {
    this.state = areaCodeFragment;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setViewModel(Area area) {
    this.viewModel = area;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
}
