/*
 * Abstract binding base for a keypad screen that holds the call button, number input and banner
 * image views, plus three bindable variables: a keypad fragment and two view models. Subclasses
 * supply the setters, which must store each value into these protected fields, because the getters
 * return the fields directly.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.MainViewModel;
import ai.prirolix.switch_android.ui.home.tab3.Tab3ViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class Tab3FragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected app.ui.KeypadFragment fragment;

  @Bindable
  protected Tab3ViewModel tab3ViewModel;

  @Bindable
  protected MainViewModel mainViewModel;

  // views
  public final ImageView callButton;
  public final EditText numberInput;
  public final ImageView bannerImage;

  /**
   * The local field count goes straight to ViewDataBinding, and the views are stored as given,
   * without checks.
   */
  public Tab3FragmentBinding(Object _bindingComponent, View root, int _localFieldCount,
      ImageView callButton, EditText numberInput, ImageView bannerImage) {
      super(_bindingComponent, root, _localFieldCount);
    this.callButton = callButton;
    this.numberInput = numberInput;
    this.bannerImage = bannerImage;
  }

  public abstract void setFragment(app.ui.KeypadFragment fragment);

  public app.ui.KeypadFragment getFragment() {
    return fragment;
  }
  public abstract void setTab3ViewModel(Tab3ViewModel tab3ViewModel);

  public Tab3ViewModel getTab3ViewModel() {
    return tab3ViewModel;
  }
  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }
}
