/*
 * Abstract binding for a plan management layout that keeps no view references, only a bindable
 * activity, plan item and view model. Subclasses implement the setters, and each getter returns
 * its protected field, which stays null until a setter assigns it.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.ProductItem;

public abstract class PlanManageBinding6 extends ViewDataBinding {

    @Bindable
    protected PlanManageActivity activity;

    @Bindable
    protected ProductItem plan;

    @Bindable
    protected PlanManageViewModel viewModel;

    /**
     * Takes no views, so the arguments go straight to ViewDataBinding.
     */
    public PlanManageBinding6(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(PlanManageActivity activity);

    public PlanManageActivity getActivity() {
        return activity;
    }

    public abstract void setPlan(ProductItem plan);

    public ProductItem getPlan() {
        return plan;
    }

    public abstract void setViewModel(PlanManageViewModel viewModel);

    public PlanManageViewModel getViewModel() {
        return viewModel;
    }
}
