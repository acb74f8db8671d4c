/*
 * Holds two @Bindable variables for the email input screen: the InputEmailActivity and the
 * JoinViewModel. Both setters are abstract, so the subclass stores each value and marks its views
 * for rebinding, while the getters return the stored values.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.login.InputEmailActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputEmailBinding extends ViewDataBinding {

    @Bindable
    protected InputEmailActivity activity;
    @Bindable
    protected JoinViewModel viewModel;

    public InputEmailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(InputEmailActivity Activity);

    public InputEmailActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(JoinViewModel ViewModel);

    public JoinViewModel getViewModel() {
        return viewModel;
    }

}
