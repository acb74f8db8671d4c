/*
 * Abstract data-binding base with no view references, only three bindable variables: a Plan, a
 * PlanManageActivity and a PlanManageViewModel. Each setter is left to the subclass, and each
 * getter returns the matching protected field, which is null until that subclass stores a value.
 * The constructor just forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.annotation.Nullable;

import app.model4.Plan;
import androidx.databinding.Bindable;

public abstract class PlanManageBinding7 extends androidx.databinding.ViewDataBinding {
    public PlanManageBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlan(@Nullable Plan Plan);

    public Plan getPlan() {
        return plan;
    }

    public abstract void setActivity(@Nullable PlanManageActivity Activity);

    public PlanManageActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(@Nullable PlanManageViewModel ViewModel);

    public PlanManageViewModel getViewModel() {
        return viewModel;
    }

    // variables
    @Nullable
    @Bindable
    protected Plan plan;
    @Nullable
    @Bindable
    protected PlanManageActivity activity;
    @Nullable
    @Bindable
    protected PlanManageViewModel viewModel;
}
