/*
 * Abstract data-binding base for an account deletion layout. It exposes passwordInput and holds
 * three bindable variables: confirmed, state and activity. Subclasses implement the setters, and
 * the getters return whatever was last stored, which is null before any setter call.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteAccountBinding extends ViewDataBinding {

    public final EditText passwordInput;
    /**
     * A boxed Boolean, so null (never set) stays distinct from false.
     */
    @Bindable
    protected Boolean confirmed;
    @Bindable
    protected DeleteAccountActivity.DeleteReason state;
    @Bindable
    protected DeleteAccountActivity activity;

    public DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
    }

    public abstract void setConfirmed(Boolean confirmed);

    public Boolean getConfirmed() {
        return confirmed;
    }

    public abstract void setState(DeleteAccountActivity.DeleteReason state);

    public DeleteAccountActivity.DeleteReason getState() {
        return state;
    }

    public abstract void setActivity(DeleteAccountActivity activity);

    public DeleteAccountActivity getActivity() {
        return activity;
    }
}
