package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.annotation.Nullable;

import app.model4.PlanDetail;

/**
 * Binding base with no view fields. The plan, activity and view model are all nullable variables
 * set through the abstract setters.
 */
public abstract class PlanManageBinding7 extends androidx.databinding.ViewDataBinding {
    public PlanManageBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlan(@Nullable PlanDetail Plan);

    public abstract void setActivity(@Nullable PlanManageActivity Activity);

    /**
     * The view model may be null, for example before the screen assigns it.
     */
    public abstract void setViewModel(@Nullable PlanManageViewModel ViewModel);

    // variables
    @Nullable
    public PlanDetail mPlan;
    @Nullable
    public PlanManageActivity mActivity;
    @Nullable
    public PlanManageViewModel mViewModel;
}
