package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for one unsubscribe reason row. reasonInput is fixed at construction, while enabled, reason
 * and activity arrive through the setters.
 */
public abstract class UnsubscribeReasonBinding extends ViewDataBinding {

    public final EditText reasonInput;

    public Boolean enabled;

    public UnsubscribeReasonActivity.ReasonItem reason;

    public UnsubscribeReasonActivity activity;

    public UnsubscribeReasonBinding(Object obj, View view, int i, EditText editText) {
        super(obj, view, i);
        this.reasonInput = editText;
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setReason(UnsubscribeReasonActivity.ReasonItem reasonItem);

    public abstract void setActivity(UnsubscribeReasonActivity unsubscribeReasonActivity);
}
