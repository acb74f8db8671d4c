/*
 * Abstract data-binding base that keeps only the inputField EditText and a bindable
 * ReferralActivity. The subclass implements setActivity, and getActivity returns the protected
 * field, which is null until assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.ReferralActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralActivityBinding extends ViewDataBinding {

    public final EditText inputField;

    @Bindable
    protected ReferralActivity activity;

    /**
     * shareView, inviteView and codeView are accepted but not stored.
     */
    public ReferralActivityBinding(Object component, View root, int localFieldCount, EditText inputField, TextView shareView, TextView inviteView, TextView codeView) {
        super(component, root, localFieldCount);
        this.inputField = inputField;
    }

    public abstract void setActivity(ReferralActivity activity1);

    public ReferralActivity getActivity() {
        return activity;
    }
}
