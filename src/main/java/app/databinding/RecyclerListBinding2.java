/*
 * Abstract binding base holding one RecyclerView and a bindable fragment variable named item,
 * which a subclass sets through setItem.
 */
package app.databinding;

import app.contacts.BottomContactCallFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    @Bindable
    protected BottomContactCallFragment item;

    public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable BottomContactCallFragment item);

    /**
     * Returns the last fragment stored, or null before setItem is called.
     */
    public BottomContactCallFragment getItem() {
        return item;
    }
}
