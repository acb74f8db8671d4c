package app.databinding;

import ai.prirolix.switch_android.ui.number.VerifyNumberJpActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the three inputs, the submit button, the scroll view and the message text,
 * plus the bindable VerifyNumberJpActivity.
 */
public abstract class VerifyNumberJpBinding extends ViewDataBinding {

    public final Button submitButton;
    public final NestedScrollView scrollView;
    public final EditText first_input;
    public final EditText second_input;
    public final EditText third_input;
    public final TextView messageText;

    @Bindable
    public VerifyNumberJpActivity activity;

    /**
     * Callers must pass the views in this order. The three inputs come between submitButton and
     * scrollView, unlike the field order.
     */
    public VerifyNumberJpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EditText first_input, EditText second_input, EditText third_input, NestedScrollView scrollView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.first_input = first_input;
        this.second_input = second_input;
        this.third_input = third_input;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    public abstract void setActivity(@Nullable VerifyNumberJpActivity activity);
}
