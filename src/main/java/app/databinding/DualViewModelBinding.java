/*
 * Holds an AreaCodeFragment as state and an Area as viewModel for a layout whose views it does not
 * keep. The constructor only forwards to ViewDataBinding, and each getter returns its protected
 * field, which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.Area;
import app.ui.number.AreaCodeFragment;

/**
 * Carries two variables, state and viewModel; subclasses implement the abstract setters
 * setState and setViewModel.
 */
public abstract class DualViewModelBinding extends ViewDataBinding {

    @Bindable
    protected AreaCodeFragment state;

    @Bindable
    protected Area viewModel;

    public DualViewModelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }


    public abstract void setState(AreaCodeFragment areaCodeFragment);

    public AreaCodeFragment getState() {
        return state;
    }

    public abstract void setViewModel(Area viewModel);

    public Area getViewModel() {
        return viewModel;
    }
}
