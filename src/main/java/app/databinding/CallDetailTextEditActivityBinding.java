/*
 * Abstract data-binding base that keeps the inputField EditText given at construction and a
 * bindable CallDetailTextEditActivity. The subclass implements setActivity, and getActivity
 * returns the protected field, which is null until it is assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailTextEditActivity;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallDetailTextEditActivityBinding extends ViewDataBinding {

    public final EditText inputField;

    @Bindable
    protected CallDetailTextEditActivity activity;

    public CallDetailTextEditActivityBinding(Object component, View root, int localFieldCount, EditText inputField) {
        super(component, root, localFieldCount);
        this.inputField = inputField;
    }

    public abstract void setActivity(CallDetailTextEditActivity activity1);

    public CallDetailTextEditActivity getActivity() {
        return activity;
    }
}
