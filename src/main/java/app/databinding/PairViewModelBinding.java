/*
 * Abstract data-binding base with no stored views and two bindable values: a ServerSelectFragment
 * as settings and an Environment as viewModel. Subclasses implement both setters, and the getters
 * return the protected fields, which are null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.listeners.ServerSelectFragment;
import app.model2.Environment;

public abstract class PairViewModelBinding extends ViewDataBinding {

    @Bindable
    protected ServerSelectFragment settings;

    @Bindable
    protected Environment viewModel;

    public PairViewModelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);

    }
    public abstract void setSettings(ServerSelectFragment serverSelectFragment);

    public ServerSelectFragment getSettings() {
        return settings;
    }

    public abstract void setViewModel(Environment viewModel);

    public Environment getViewModel() {
        return viewModel;
    }
}
