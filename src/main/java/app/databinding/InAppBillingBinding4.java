/*
 * Abstract base for an in-app billing screen binding that holds the bindable activity; a subclass
 * implements setActivity(), while getActivity() returns what was last stored, null before any
 * call.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InAppBillingBinding4 extends ViewDataBinding {
    
    @Bindable
    protected InAppBillingActivity activity;

    public abstract void setActivity(InAppBillingActivity Activity);

    public InAppBillingActivity getActivity() {
        return activity;
    }

    public InAppBillingBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
