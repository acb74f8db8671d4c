package app.databinding;

import ai.prirolix.switch_android.ui.MainViewModel;
import ai.prirolix.switch_android.ui.home.tab3.Tab3ViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the layout's variables and views; the setters below are left to subclasses.
 */
public abstract class Tab3FragmentBinding extends ViewDataBinding {
  // variables
  public app.ui.KeypadFragment mSurveyViewModel;

  public MainViewModel mTab3ViewModel;

  public Tab3ViewModel mMainViewModel;

  // views
  public final ImageView imageView;
  public final EditText editText;
  public final ImageView searchImageView;

  public Tab3FragmentBinding(Object _bindingComponent, View root, int _localFieldCount,
      ImageView imageView, EditText editText, ImageView searchImageView) {
      // _localFieldCount is the number of LiveData slots the subclass observes.
      super(_bindingComponent, root, _localFieldCount);
    this.imageView = imageView;
    this.editText = editText;
    this.searchImageView = searchImageView;
  }

  public abstract void setSurveyViewModel(app.ui.KeypadFragment SurveyViewModel);
  public abstract void setTab3ViewModel(MainViewModel Tab3ViewModel);
  public abstract void setMainViewModel(Tab3ViewModel MainViewModel);
}
