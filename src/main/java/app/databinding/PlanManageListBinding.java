/*
 * Abstract binding that exposes one RecyclerView and a bindable PlanManageViewModel. Subclasses
 * implement setViewModel, and getViewModel returns the protected field, which nothing here
 * assigns, so it is null until a subclass stores a model.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlanManageListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    @Bindable
    protected PlanManageViewModel viewModel;

    public PlanManageListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlanManageViewModel viewModel);

    public PlanManageViewModel getViewModel() {
        return viewModel;
    }

}
