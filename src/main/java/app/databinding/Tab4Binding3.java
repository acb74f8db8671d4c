/*
 * Abstract base for the fourth tab's binding that holds a bindable fragment and view model;
 * subclasses implement both setters, while the getters return whatever was last stored, null
 * before any call.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import home.fragments.TwilioFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class Tab4Binding3 extends ViewDataBinding {
    
    @Bindable
    protected TwilioFragment fragment;
    
    @Bindable
    protected Tab4ViewModel viewModel;

    public abstract void setFragment(TwilioFragment Fragment);

    public TwilioFragment getFragment() {
        return fragment;
    }

    public abstract void setViewModel(Tab4ViewModel ViewModel);

    public Tab4ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * localFieldCount is the number of observable slots the subclass registers.
     */
    public Tab4Binding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
