/*
 * Abstract binding base for the unsubscribe-reason layout. It exposes the reason EditText and
 * three bindable variables: a Boolean enabled flag, a ReasonItem and the
 * UnsubscribeReasonActivity. Subclasses implement the setters, and the getters return the stored
 * fields.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UnsubscribeReasonBinding extends ViewDataBinding {

    public final EditText reasonInput;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected UnsubscribeReasonActivity.ReasonItem reason;

    @Bindable
    protected UnsubscribeReasonActivity activity;

    /**
     * Only the EditText is passed in here, and the bindable fields stay null until assigned.
     */
    public UnsubscribeReasonBinding(Object obj, View view, int i, EditText editText) {
        super(obj, view, i);
        this.reasonInput = editText;
    }

    public abstract void setEnabled(Boolean bool);

    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setReason(UnsubscribeReasonActivity.ReasonItem reasonItem);

    public UnsubscribeReasonActivity.ReasonItem getReason() {
        return reason;
    }

    public abstract void setActivity(UnsubscribeReasonActivity unsubscribeReasonActivity);

    public UnsubscribeReasonActivity getActivity() {
        return activity;
    }
}
