/*
 * Abstract binding base holding one Spinner and a bindable payment-info dialog variable named
 * item. A subclass implements setItem, and getItem returns null until it is called.
 */
package app.databinding;

import app.billing.dialog.PaymentInfoDialog;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {

    public final Spinner spinner;

    @Bindable
    protected PaymentInfoDialog item;

    public SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setItem(@Nullable PaymentInfoDialog item);

    public PaymentInfoDialog getItem() {
        return item;
    }
}
