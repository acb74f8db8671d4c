/*
 * Concrete binding for the in-app billing screen. It casts the inflated views into fields,
 * includes an app bar layout whose binding receives the activity, and fills the recycler view from
 * the view model's products LiveData. Setters and LiveData callbacks only set bits in dirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits and updates just the
 * affected views. Bit 1 is a products value change, 2 the view model, 4 the activity and 8 a full
 * invalidation.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;
import ui.adapter.ListBindingAdapter;
import app.textutil.ViewExtensions;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public class InAppBillingBinding3
  extends InAppBillingBinding2
{
  /**
   * Five bound slots; slot 1, the coordinator layout, includes view_appbar, whose binding lands in
   * slot 3.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 8, which both
   * masks in executeBindings include.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout mboundView0;
  public final CoordinatorLayout coordinatorLayout;
  public final ToolbarBinding mboundView3;
  
  static
  {
    sIncludes.setIncludes(1, new String[] { "view_appbar" }, new int[] { 3 }, new int[] { R.layout.view_appbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 4);
  }
  
  public InAppBillingBinding3(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private InAppBillingBinding3(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Slot 2 is the recycler view and slot 4 the swipe refresh layout, both handed to the base
    // class.
    super(paramDataBindingComponent, paramView, 1, (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[4]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.coordinatorLayout = ((CoordinatorLayout)bindings[1]);
    this.coordinatorLayout.setTag(null);
    this.mboundView3 = ((ToolbarBinding)bindings[3]);
    // Registers the included toolbar binding as contained in this one.
    setContainedBinding(this.mboundView3);
    this.recyclerView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      // Taking and zeroing the bits under the lock means a change arriving during this pass sets
      // fresh bits and causes another pass instead of being lost.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    InAppBillingViewModel viewModel = this.viewModel;
    InAppBillingActivity localInAppBillingActivity = this.activity;
    // Mask 0xB covers the products value, the view model and full invalidation. setViewModel sets
    // 2, so 2 & 0xB is nonzero and the list reloads, while 2 & 0xC is zero, so the toolbar keeps
    // its activity.
    long productsDirty = 0xBL & dirty;
    List localList = null;
    if (productsDirty != 0L)
    {
      LiveData products;
      if (viewModel != null) {
        products = viewModel.products;
      } else {
        products = null;
      }
      // Observing the current products LiveData as local field 0 routes its changes to
      // onFieldChange; with no view model, null is registered instead.
      updateLiveDataRegistration(0, products);
      if (products != null) {
        localList = (List)products.getValue();
      }
    }
    long activityDirty = 0xCL & dirty;
    // Status bar padding and toolbar color depend on no variable, so they run only on a full
    // invalidation.
    if ((dirty & 8L) != 0L)
    {
      ViewExtensions.applyStatusBarPadding(this.mboundView0);
      CoordinatorLayout layout = this.coordinatorLayout;
      ViewExtensions.setToolbarColor(layout, ViewDataBinding.getColorFromResource(layout, R.color.grayscale_sg_1_100));
    }
    if (activityDirty != 0L) {
      this.mboundView3.setActivity(localInAppBillingActivity);
    }
    if (productsDirty != 0L) {
      ListBindingAdapter.setItems(this.recyclerView, localList);
    }
    executeBindingsOn(this.mboundView3);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.mboundView3.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 8L;
    }
    this.mboundView3.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean changed = false;
    // Only local field 0, the products LiveData, is observed; field id 0 means its value changed,
    // which marks bit 1.
    if (paramInt1 != 0) {
      return false;
    }
    if (paramInt2 == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The included binding needs the same owner to observe its own LiveData.
    this.mboundView3.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public void setActivity(InAppBillingActivity paramInAppBillingActivity)
  {
    this.activity = paramInAppBillingActivity;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  
  @Override
  public void setViewModel(InAppBillingViewModel paramInAppBillingViewModel)
  {
    this.viewModel = paramInAppBillingViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
