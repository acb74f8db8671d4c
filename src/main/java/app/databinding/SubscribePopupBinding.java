package app.databinding;

import ai.prirolix.switch_android.R;
import app.analytics.Analytics;
import callback.ClickListener;
import ui2.BottomRequestSubscribeFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the subscribe pop-up. Dirty bit 1 marks a new view model and bit 2 the one-time
 * listener setup.
 */
public class SubscribePopupBinding extends ViewModelBinding4 implements ClickListener.ClickHandler {
  public long dirtyFlags = -1L;
  public final Button subscribeButton;
  public final View.OnClickListener subscribeClickListener;

  public SubscribePopupBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
  }

  private SubscribePopupBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    Button btn3 = (Button) bindings[1];
    this.subscribeButton = btn3;
    btn3.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Click id 1 sends button taps to onClick below.
    subscribeClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int viewId, View view) {
    // A tap before a view model is set does nothing. Otherwise the fragment is marked as
    // subscribed-clicked, the event is tracked and the pop-up is dismissed.
    BottomRequestSubscribeFragment btm = this.viewModel;
    boolean hasViewModel = btm != null ? true : false;
    if (hasViewModel) {
      btm.setSubscribed(true);
      Analytics.track("Subscribe Pop Up Button", null);
      btm.dismiss();
    }
  }

  @Override
  public void executeBindings() {
    long savedFlags;
    synchronized (this) {
      savedFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only bit 2 attaches the listener. A new view model (bit 1) alone changes no view.
    if ((savedFlags & 2L) != 0L) {
      this.subscribeButton.setOnClickListener(subscribeClickListener);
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
      // Replaces any pending bits with the setup bit only.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(BottomRequestSubscribeFragment btm) {
    this.viewModel = btm;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
