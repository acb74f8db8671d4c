/*
 * Abstract data-binding base for a call detail layout. It keeps the search input, container,
 * empty-state text and call list views given to its constructor. It also holds the bindable
 * activity and view model, whose setters a concrete subclass must implement. The getters only
 * return what was stored in those fields, so they return null until something assigns them.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CallDetailBinding3
  extends ViewDataBinding
{
  @Bindable
  protected CallDetailActivity activity;
  public final RecyclerView callList;
  public final FrameLayout container;
  public final TextView emptyText;
  public final EditText searchInput;
  @Bindable
  protected CallDetailViewModel viewModel;
  
  /**
   * Stores the given views unchanged; the first three arguments go straight to ViewDataBinding.
   */
  public CallDetailBinding3(Object paramObject, View paramView, int paramInt, EditText paramEditText, FrameLayout paramFrameLayout, FrameLayout paramFrameLayout1, TextView paramTextView, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.searchInput = paramEditText;
    this.container = paramFrameLayout;
    this.emptyText = paramTextView;
    this.callList = paramRecyclerView;
  }
  
  public abstract void setActivity(CallDetailActivity paramCallDetailActivity);

  public CallDetailActivity getActivity() {
    return activity;
  }
  
  public abstract void setViewModel(CallDetailViewModel paramCallDetailViewModel);

  public CallDetailViewModel getViewModel() {
    return viewModel;
  }
}
