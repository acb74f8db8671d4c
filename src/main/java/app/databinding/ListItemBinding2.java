/*
 * Holds one @Bindable PaymentProductItemDialog item. The abstract setItem is left to the subclass,
 * and getItem returns the stored value unchanged.
 */
package app.databinding;

import app.billing.dialog.PaymentProductItemDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {

    @Bindable
    protected PaymentProductItemDialog item;

    public ListItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(PaymentProductItemDialog Item);

    public PaymentProductItemDialog getItem() {
        return item;
    }

}
