/*
 * Holds one @Bindable CallErrorReportingActivity for the call error reporting screen. Subclasses
 * store it through the abstract setActivity, and getActivity returns the stored value unchanged.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallErrorReportingActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallErrorReportingBinding extends ViewDataBinding {

    @Bindable
    protected CallErrorReportingActivity activity;

    public CallErrorReportingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(CallErrorReportingActivity Activity);

    public CallErrorReportingActivity getActivity() {
        return activity;
    }

}
