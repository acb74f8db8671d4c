/*
 * Declares the base for a layout with two RecyclerViews, planList and addonList, which the
 * subclass constructor passes in and which stay final. Subclasses implement setActivity and
 * setViewModel; only the view model is kept here as a bindable field, with a getter.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlanManageBinding3 extends ViewDataBinding {

    public final RecyclerView planList;
    public final RecyclerView addonList;

    @Bindable
    protected PlanManageViewModel viewModel;

    public PlanManageBinding3(Object value, View item, int fieldId, RecyclerView planList, RecyclerView addonList) {
        super(value, item, fieldId);
        this.planList = planList;
        this.addonList = addonList;
    }

    public abstract void setActivity(PlanManageActivity item);

    public abstract void setViewModel(PlanManageViewModel item);

    public PlanManageViewModel getViewModel() {
        return viewModel;
    }
}
