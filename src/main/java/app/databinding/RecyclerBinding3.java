/*
 * Binds a layout with no variables whose single mapped view is a RecyclerView. The constructor
 * passes that view to the superclass, and executeBindings only clears the dirty flag, so a rebind
 * updates no views.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding3 extends RecyclerListBinding5
{
    public long dirtyFlags = -1L;
    
    public RecyclerBinding3(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings finds one view, and index 0 is cast to RecyclerView for the superclass.
        super(dataBindingComponent, view, 0, (RecyclerView)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.recyclerView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the binding pending until the next executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
