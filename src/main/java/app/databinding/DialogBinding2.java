/*
 * Abstract data binding base with a single bindable model of type CantSeeAuthMailFragment;
 * subclasses implement setModel, and getModel returns whatever was last stored in the protected
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.listeners.CantSeeAuthMailFragment;

public abstract class DialogBinding2 extends ViewDataBinding {
  public DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(CantSeeAuthMailFragment model);

  public CantSeeAuthMailFragment getModel() {
    return model;
  }
  @Bindable
  protected CantSeeAuthMailFragment model;
}
