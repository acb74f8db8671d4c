/*
 * Abstract binding for a layout with a single RecyclerView, exposed as recyclerView, holding an
 * AreaCodeFragment as the bindable variable item; subclasses implement setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.number.AreaCodeFragment;

public abstract class RecyclerItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AreaCodeFragment item;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                               androidx.recyclerview.widget.RecyclerView RecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = RecyclerView;
    }

    public abstract void setItem(@Nullable AreaCodeFragment ItemData);

    /**
     * Returns the field as last assigned, which is null before any assignment.
     */
    public AreaCodeFragment getItem() {
        return item;
    }

}
