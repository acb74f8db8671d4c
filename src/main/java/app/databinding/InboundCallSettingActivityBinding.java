/*
 * Abstract binding base for an inbound-call settings layout with one bindable activity variable; a
 * subclass implements setActivity to store it and schedule a rebind.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.inbound.InboundCallSettingJpActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InboundCallSettingActivityBinding extends ViewDataBinding {

    @Bindable
    protected InboundCallSettingJpActivity activity;

    public InboundCallSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView ncView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(@Nullable InboundCallSettingJpActivity activity);

    /**
     * Returns the value last stored by the subclass's setActivity, or null before any call.
     */
    public InboundCallSettingJpActivity getActivity() {
        return activity;
    }
}
