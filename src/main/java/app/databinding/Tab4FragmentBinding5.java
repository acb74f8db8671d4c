/*
 * Declares the abstract binding that holds a number-outbound fragment and the tab view model as
 * bindable variables. A subclass implements both setters, and each getter returns its stored
 * field, which is null until set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import home.fragments.NumberOutboundFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class Tab4FragmentBinding5 extends ViewDataBinding {
    @Bindable
    protected NumberOutboundFragment fragment;
    @Bindable
    protected Tab4ViewModel viewModel;

    public Tab4FragmentBinding5(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public abstract void setFragment(NumberOutboundFragment fragment);

    public NumberOutboundFragment getFragment() {
        return fragment;
    }

    public abstract void setViewModel(Tab4ViewModel viewModel);

    public Tab4ViewModel getViewModel() {
        return viewModel;
    }
}
