/*
 * Abstract binding for a layout with a RecyclerView inside a NestedScrollView, carrying a
 * PritaRelViewModel and a PritaRelRequestActivity as bindable variables. Subclasses implement both
 * setters, and the getters return the protected fields, which are null before any assignment.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PritaRelBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected PritaRelViewModel viewModel;
    @Bindable
    protected PritaRelRequestActivity activity;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public PritaRelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                androidx.recyclerview.widget.RecyclerView RecyclerView, androidx.core.widget.NestedScrollView ScrollView) {
        // The two views arrive from the subclass and are stored as final fields, so they stay
        // fixed for the binding's lifetime.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = RecyclerView;
        this.scrollView = ScrollView;
    }

    public abstract void setViewModel(@Nullable PritaRelViewModel ViewModel);

    public PritaRelViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(@Nullable PritaRelRequestActivity Activity);

    public PritaRelRequestActivity getActivity() {
        return activity;
    }

}
