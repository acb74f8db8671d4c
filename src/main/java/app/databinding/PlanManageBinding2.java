package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model4.PlanDetail;

/**
 * Base for the plan management binding. cardView is fixed at construction; plan, activity and
 * viewModel change through the setters.
 */
public abstract class PlanManageBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public PlanDetail plan;
    public PlanManageActivity activity;
    public PlanManageViewModel viewModel;

    public PlanManageBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setPlan(PlanDetail plan);

    public abstract void setActivity(PlanManageActivity activity);

    public abstract void setViewModel(PlanManageViewModel viewModel);
}
