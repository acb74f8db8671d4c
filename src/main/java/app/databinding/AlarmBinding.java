/*
 * Abstract data binding base with two bindable variables, an Alarm model and an AlarmActivity.
 * Concrete bindings implement both setters, and the getters return the protected fields as last
 * stored.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.notices.AlarmActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Alarm;

public abstract class AlarmBinding extends ViewDataBinding {
  public AlarmBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the value in model and mark the binding dirty; getModel only reads the field
   * back.
   */
  public abstract void setModel(Alarm model);

  public Alarm getModel() {
    return model;
  }
  @Bindable
  protected Alarm model;

  public abstract void setActivity(AlarmActivity activity);

  public AlarmActivity getActivity() {
    return activity;
  }
  @Bindable
  protected AlarmActivity activity;
}
