/*
 * Abstract data-binding base that declares no bindable variables and exposes one view, the
 * RecyclerView handed to its constructor, which forwards the remaining arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding  {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding5(Object bindingComponent, View root
            , int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount
        );
        this.recyclerView = recyclerView;
    }

}
