package app.databinding;

import ai.prirolix.switch_android.ui.common.TagGroup;
import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel;
import app.model3.CallViewData;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one row of the call list. Subclasses supply setters for the call data, the list
 * view model and the selected state.
 */
public abstract class CallListItemBinding extends ViewDataBinding {
  @Bindable
  protected CallViewData callInfo;
  @Bindable
  protected CallListViewModel callListViewModel;
  @Bindable
  protected Boolean selected;
  public final TagGroup tagGroup;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView durationText;

  public CallListItemBinding(Object object, View decor, int localFieldCount,
                             LinearLayout itemFront,
                             TagGroup tagGroup,
                             TextView titleText,
                             TextView subtitleText,
                             TextView durationText) {
    // localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
    // it.
    super(object, decor, localFieldCount);
    this.tagGroup = tagGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
  }

  public abstract void setSelected(Boolean asBool);

  public Boolean getSelected() {
    return selected;
  }

  public abstract void setCallInfo(CallViewData call);

  public CallViewData getCallInfo() {
    return callInfo;
  }

  public abstract void setCallListViewModel(CallListViewModel callListViewModel);

  public CallListViewModel getCallListViewModel() {
    return callListViewModel;
  }
}
