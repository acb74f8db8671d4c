/*
 * Abstract data-binding base with one bindable PaymentInfoUpgradeDialog as viewModel. The subclass
 * implements the setter, and the getter returns the protected field, which is null until assigned.
 */
package app.databinding;

import app.billing.dialog.PaymentInfoUpgradeDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding2 extends ViewDataBinding {

    @Bindable
    protected PaymentInfoUpgradeDialog viewModel;

    public ViewModelBinding2(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(PaymentInfoUpgradeDialog viewModel);

    public PaymentInfoUpgradeDialog getViewModel() {
        return viewModel;
    }
}
