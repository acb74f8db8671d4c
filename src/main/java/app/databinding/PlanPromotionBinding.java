/*
 * Abstract binding base for a plan promotion screen that holds an ImageView passed in by a
 * subclass, plus a bindable PlanPromotionActivity and PlanManageViewModel. Subclasses implement
 * the setters to store these values. The getters return the stored fields, which are null until
 * the setters run.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PlanPromotionBinding extends ViewDataBinding {
   public final ImageView imageView;
   @Bindable
   protected PlanPromotionActivity activity;
   @Bindable
   protected PlanManageViewModel viewModel;

   public PlanPromotionBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public abstract void setActivity(PlanPromotionActivity activity);

   public PlanPromotionActivity getActivity() {
      return this.activity;
   }

   public abstract void setViewModel(PlanManageViewModel viewModel);

   public PlanManageViewModel getViewModel() {
      return this.viewModel;
   }
}
