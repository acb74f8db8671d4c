/*
 * Declares the binding type for a tab screen with a swipe-to-refresh container and six frames for
 * loading, empty, error, list, header and footer content. It holds the views and two bindable
 * inputs, a Tab4Fragment and a Tab4ViewModel. Subclasses supply the setters that store those
 * inputs and schedule rebinding, and the getters here read them back.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import home.fragments.Tab4Fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class Tab4FragmentBinding
        extends ViewDataBinding {

    /**
     * All six frames are nullable, so code that uses them must check for null; only
     * swipeRefreshLayout is declared non-null.
     */
    @Nullable
    public final FrameLayout emptyFrame;
    @Nullable
    public final FrameLayout errorFrame;
    @Nullable
    public final FrameLayout footerFrame;
    @Nullable
    public final FrameLayout headerFrame;
    @Nullable
    public final FrameLayout listFrame;
    @Nullable
    public final FrameLayout loadingFrame;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    @Bindable
    protected Tab4Fragment status;
    @Nullable
    @Bindable
    protected Tab4ViewModel viewModel;

    /**
     * Frame parameters come in the order loading, empty, error, list, header, footer, which
     * differs from the field order; each is stored unchanged.
     */
    public Tab4FragmentBinding(@Nullable Object bindingComponent, @NonNull View root,
                               int localFieldCount, @Nullable FrameLayout loadingFrame,
                               @Nullable FrameLayout emptyFrame, @Nullable FrameLayout errorFrame,
                               @Nullable FrameLayout listFrame, @Nullable FrameLayout headerFrame,
                               @Nullable FrameLayout footerFrame,
                               @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount
        );
        this.loadingFrame = loadingFrame;
        this.emptyFrame = emptyFrame;
        this.errorFrame = errorFrame;
        this.listFrame = listFrame;
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setStatus(@Nullable Tab4Fragment status);

    /**
     * Returns whatever a subclass's setStatus last stored, or null if it has not been called.
     */
    public Tab4Fragment getStatus() {
        return status;
    }

    public abstract void setViewModel(@Nullable Tab4ViewModel viewModel);

    public Tab4ViewModel getViewModel() {
        return viewModel;
    }
}
