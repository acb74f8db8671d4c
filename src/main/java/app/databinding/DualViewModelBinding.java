package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model3.Area;
import app.ui.number.AreaCodeFragment;

/**
 * Carries two variables, stateHolder and viewModel; subclasses implement the abstract setters
 * setState and setViewModel.
 */
public abstract class DualViewModelBinding extends ViewDataBinding {

    public AreaCodeFragment stateHolder;

    public Area viewModel;

    public DualViewModelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }


    public abstract void setState(AreaCodeFragment areaCodeFragment);

    public abstract void setViewModel(Area viewModel);
}
