/*
 * Abstract base binding for the call-setting screen; its one bindable value is a
 * CallSettingActivity, which a subclass sets and getActivity reads back.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.CallSettingActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallSettingBinding extends ViewDataBinding {

    @Bindable
    protected CallSettingActivity activity;

    public CallSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, TextView callMessage, TextView callRestore
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setActivity(CallSettingActivity Activity);

    /**
     * Returns the activity currently in the protected field.
     */
    public CallSettingActivity getActivity() {
        return activity;
    }
}
