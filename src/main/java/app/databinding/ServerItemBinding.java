package app.databinding;

import ai.prirolix.switch_android.R;
import app.login.listeners.ServerSelectFragment;
import app.model2.Environment;
import callback.ClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Row in the server picker. A tap reports its Environment to the fragment's callback and then
 * dismisses the fragment.
 */
public class ServerItemBinding extends PairViewModelBinding implements ClickListener.ClickHandler {
  public long dirtyFlags = -1L;
  public final TextView nameText;
  public final View.OnClickListener clickListener;

  public ServerItemBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
  }

  private ServerItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, 0);
    this.nameText = (TextView) bindings[0];
    this.nameText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int someInt, View view) {
    Environment binding = this.viewModel;
    ServerSelectFragment fragmentObj = this.settings;
    boolean hasFragmentObj = fragmentObj != null ? true : false;
    if (hasFragmentObj) {
      // The callback is optional. The fragment is dismissed whether or not one is set.
      Function1 onServerSelected = fragmentObj.onServerSelected;
      if (onServerSelected != null) {
        // The view model may still be null here and is passed on unchecked.
        onServerSelected.invoke(binding);
      }
      fragmentObj.dismiss();
    }
  }

  @Override
  public void executeBindings() {
    long savedFlags;
    String serverName = null;
    synchronized (this) {
      savedFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Environment binding = this.viewModel;
    // Bit 1 is a new environment and bit 4 the full rebind. Bit 2 (fragment) only matters on
    // click.
    long mask = 5L & savedFlags;
    if (mask != 0L && binding != null) {
      serverName = binding.name();
    }

    if (mask != 0L) {
      TextViewBindingAdapter.setText(this.nameText, serverName);
    }
    if ((savedFlags & 4L) != 0L) {
      this.nameText.setOnClickListener(this.clickListener);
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
      // Replaces pending bits with the full-rebind bit, so the listener is attached on the next
      // executeBindings.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int n) {
    return false;
  }

  @Override
  public void setSettings(ServerSelectFragment fragment) {
    this.settings = fragment;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setViewModel(Environment env2) {
    this.viewModel = env2;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }
}
