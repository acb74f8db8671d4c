/*
 * Abstract base for a binding with two bindable variables, a PritaRelFragment page and a
 * Tab4ViewModel. Subclasses supply the setters, and the getters here just return the protected
 * fields those setters assign.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pritarel.PritaRelFragment;

public abstract class Tab4FragmentBinding4 extends ViewDataBinding {
    @Bindable
    protected PritaRelFragment pageData;
    @Bindable
    protected Tab4ViewModel viewModel;

    public Tab4FragmentBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPageData(PritaRelFragment pageData);

    public PritaRelFragment getPageData() {
        return pageData;
    }

    public abstract void setViewModel(Tab4ViewModel viewModel);

    public Tab4ViewModel getViewModel() {
        return viewModel;
    }
}
