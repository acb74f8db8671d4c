/*
 * Abstract binding for the number verification screen. It holds the submit button, scroll view,
 * three text inputs and message text, plus the VerifyNumberJpActivity as its bindable variable. A
 * concrete subclass supplies setActivity and the actual binding logic.
 */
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

public abstract class VerifyNumberActivityBinding extends ViewDataBinding {

    public final Button submitButton;
    public final NestedScrollView scrollView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextView messageText;

    @Bindable
    protected VerifyNumberJpActivity activity;

    /**
     * The views arrive in a different order from the field declarations: the scroll view comes
     * after the three inputs, so callers must pass them in this order.
     */
    public VerifyNumberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EditText firstInput, EditText secondInput, EditText thirdInput, NestedScrollView scrollView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    public abstract void setActivity(@Nullable VerifyNumberJpActivity activity);

    public VerifyNumberJpActivity getActivity() {
        return activity;
    }
}
