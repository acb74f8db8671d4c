/*
 * Declares the abstract binding for an in-app billing screen. The subclass constructor passes in
 * the container and the three text views, and the subclass implements the setters for the
 * activity, the purchase item and the price text.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;
import app.model3.PurchaseItem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InAppBillingBinding extends ViewDataBinding {
    @Bindable
    protected InAppBillingActivity activity;
    @Bindable
    protected PurchaseItem billingData;
    @Bindable
    protected String priceText;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public InAppBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout container, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setBillingData(PurchaseItem billingData);

    public PurchaseItem getBillingData() {
        return billingData;
    }

    public abstract void setPriceText(String priceText);

    public String getPriceText() {
        return priceText;
    }

    public abstract void setActivity(InAppBillingActivity activity);

    public InAppBillingActivity getActivity() {
        return activity;
    }
}
