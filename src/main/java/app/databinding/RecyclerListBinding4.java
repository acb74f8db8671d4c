/*
 * Binds a layout holding a RecyclerView to a ServerSelectFragment in viewModel, feeding the
 * fragment's servers list to the recycler through ListBindingAdapter.setItems. setViewModel sets
 * bit 1 and invalidateAll sets bit 2. executeBindings copies and clears the bits and resets the
 * items whenever either bit is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model2.Environment;
import ui.adapter.ListBindingAdapter;
import app.login.listeners.ServerSelectFragment;

public class RecyclerListBinding4 extends RecyclerBinding2 {

    public long mDirtyFlags;

    public RecyclerListBinding4(DataBindingComponent component, View root) {
        // Two views: index 0 is the root layout and 1 is the RecyclerView passed to the
        // superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // the views are mapped once, since the superclass already needs the recycler view
    private RecyclerListBinding4(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServerSelectFragment user = this.viewModel;
        List<Environment> environments = null;
        // A null view model hands null to setItems rather than skipping the call, since the update
        // below checks only the dirty bits.
        if ((3 & dirtyFlags) != 0 && user != null) {
            environments = user.servers;
        }
        if ((dirtyFlags & 3) != 0) {
            ListBindingAdapter.setItems(this.recyclerView, environments);
        }
    }

    @Override
    public void setViewModel(ServerSelectFragment viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
