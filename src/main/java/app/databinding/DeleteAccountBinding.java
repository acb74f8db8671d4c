package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the delete account binding. passwordInput is fixed at construction; confirmed is a
 * boxed Boolean and may be null.
 */
public abstract class DeleteAccountBinding extends ViewDataBinding {

    public final EditText passwordInput;
    public Boolean confirmed;
    public DeleteAccountActivity.DeleteReason state;
    public DeleteAccountActivity activity;

    public DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
    }

    public abstract void setConfirmed(Boolean confirmed);

    public abstract void setState(DeleteAccountActivity.DeleteReason state);

    public abstract void setActivity(DeleteAccountActivity activity);
}
