/*
 * Abstract binding without view fields that carries a BottomPritaRelFragment dialog and a
 * Tab4ViewModel as bindable variables. Subclasses implement both setters, and the getters return
 * the protected fields, which stay null until assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pritarel.BottomPritaRelFragment;

public abstract class Tab4Binding2 extends ViewDataBinding {

    @Bindable
    protected BottomPritaRelFragment dialog;

    @Bindable
    protected Tab4ViewModel viewModel;

    public Tab4Binding2(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDialog(BottomPritaRelFragment dialog);

    public BottomPritaRelFragment getDialog() {
        return dialog;
    }

    public abstract void setViewModel(Tab4ViewModel viewModel);

    public Tab4ViewModel getViewModel() {
        return viewModel;
    }

}
