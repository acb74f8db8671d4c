package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.login.listeners.ServerSelectFragment;
import app.model2.Environment2;

/**
 * Carries two variables, settings and viewModel, each with an abstract setter that a subclass
 * implements.
 */
public abstract class PairViewModelBinding extends ViewDataBinding {

    public ServerSelectFragment settings;

    public Environment2 viewModel;

    public PairViewModelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);

    }
    public abstract void setSettings(ServerSelectFragment serverSelectFragment);

    public abstract void setViewModel(Environment2 viewModel);
}
