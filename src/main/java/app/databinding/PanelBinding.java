/*
 * Abstract data-binding base whose single bindable value is a PlanDetailDialog held as viewModel.
 * A subclass supplies setViewModel, and getViewModel returns the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.dialog.PlanDetailDialog;

public abstract class PanelBinding extends ViewDataBinding {

    @Bindable
    protected PlanDetailDialog viewModel;

    public PanelBinding(Object obj, View view, int fieldCount) {
        super(obj, view, fieldCount);
    }

    public abstract void setViewModel(PlanDetailDialog planDetailDialog);

    public PlanDetailDialog getViewModel() {
        return viewModel;
    }
}
