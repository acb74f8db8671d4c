/*
 * Abstract base for a layout binding that exposes a RecyclerView and holds a
 * QuickIndicatorFragment variable, whose setter each subclass provides.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.QuickIndicatorFragment;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds whatever the subclass's setData last stored. It is null until then, and that value is
     * what getData returns.
     */
    @Bindable
    protected QuickIndicatorFragment data;

    public RecyclerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setData(@Nullable QuickIndicatorFragment data);

    public QuickIndicatorFragment getData() {
        return data;
    }
}
