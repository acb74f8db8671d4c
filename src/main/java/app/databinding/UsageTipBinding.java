/*
 * Abstract binding base that holds a SwitchUsageTipFragment as its bindable view model; subclasses
 * supply setViewModel, and getViewModel returns whatever was last stored in the protected field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.SwitchUsageTipFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UsageTipBinding extends ViewDataBinding {
    @Bindable
    protected SwitchUsageTipFragment viewModel;

    public UsageTipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SwitchUsageTipFragment viewModel);

    public SwitchUsageTipFragment getViewModel() {
        return viewModel;
    }
}
