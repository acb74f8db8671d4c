/*
 * Abstract data-binding base for a plan management layout. It exposes cardView and holds three
 * bindable variables: plan, activity and viewModel. Subclasses implement each setter, and the
 * getters return the last stored value, or null before any setter call.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Plan;

public abstract class PlanManageBinding2 extends ViewDataBinding {

    public final CardView cardView;
    @Bindable
    protected Plan plan;
    @Bindable
    protected PlanManageActivity activity;
    @Bindable
    protected PlanManageViewModel viewModel;

    /**
     * The card view is handed in by the subclass after view lookup and kept as a final field.
     */
    public PlanManageBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setPlan(Plan plan);

    public Plan getPlan() {
        return plan;
    }

    public abstract void setActivity(PlanManageActivity activity);

    public PlanManageActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(PlanManageViewModel viewModel);

    public PlanManageViewModel getViewModel() {
        return viewModel;
    }
}
