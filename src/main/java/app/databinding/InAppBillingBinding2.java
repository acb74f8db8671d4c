/*
 * Abstract binding base for the in-app billing screen that holds a RecyclerView and a
 * SwipeRefreshLayout passed in by a subclass, plus a bindable activity and view model. Subclasses
 * implement the two setters to store these values and schedule a rebind. The getters return the
 * stored fields, which are null until the setters run.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class InAppBillingBinding2 extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeRefresh;
   @Bindable
   protected InAppBillingActivity activity;
   @Bindable
   protected InAppBillingViewModel viewModel;

   public InAppBillingBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
   }

   /**
    * Implementations store the activity in the protected field that getActivity returns.
    */
   public abstract void setActivity(InAppBillingActivity activity);

   public InAppBillingActivity getActivity() {
      return this.activity;
   }

   /**
    * Implementations store the view model in the protected field that getViewModel returns.
    */
   public abstract void setViewModel(InAppBillingViewModel viewModel);

   public InAppBillingViewModel getViewModel() {
      return this.viewModel;
   }
}
