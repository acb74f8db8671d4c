/*
 * Binds a one-button layout to a ForceUpdateDialog model; the button's only action opens the app's
 * store listing. setModel stores the model, which is read at tap time, so flag 0x1 changes no
 * view. Flag 0x2, set by invalidateAll, attaches the listener in executeBindings.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.events.ForceUpdateDialog;
import callback.ClickListener;

public class RateAppBinding extends ModelBinding2 implements ClickListener.ClickHandler {
  // views
  public final Button rateButton;

  // listeners
  public final View.OnClickListener rateClickListener;

  public long dirtyFlags = -1L;

  public RateAppBinding(DataBindingComponent bindingComponent, View root) {
    // Two tagged views fill the array: the root LinearLayout in slot 0 and the button in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private RateAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.rateButton = (Button) bindings[1];
    this.rateButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.rateClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(ForceUpdateDialog Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // binding variable id
    notifyPropertyChanged(18);
    // Requests a rebind even though executeBindings ignores bit 0x1; when only that bit is set,
    // the pass changes nothing.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

            this.rateButton.setOnClickListener(rateClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        ForceUpdateDialog model1 = null;


        modelJavaLangObjectNull = (model) != (null);
        // A tap before a model is set does nothing.
        if (modelJavaLangObjectNull) {


          model1 = model;


          // open the store page, falling back to the web page without a store app
          Activity activity = model1.requireActivity();
          try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=" + activity.getPackageName())));
          } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
          }
        }
        break;
      }
    }
  }
}
