/*
 * Holds the RecyclerView that the subclass passes to the constructor, along with a
 * ServerSelectFragment as the @Bindable viewModel. setViewModel is left to the subclass, and
 * getViewModel returns the stored value.
 */
package app.databinding;

import app.login.listeners.ServerSelectFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    @Bindable
    protected ServerSelectFragment viewModel;
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ServerSelectFragment ViewModel);

    public ServerSelectFragment getViewModel() {
        return viewModel;
    }

}
