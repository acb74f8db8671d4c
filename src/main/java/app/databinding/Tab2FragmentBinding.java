/*
 * Abstract binding base for a fragment layout with two RecyclerViews and a SwipeRefreshLayout,
 * plus bindable handler and view model variables. Subclasses implement both setters, and the
 * getters return the protected fields they set. Callers reach the views directly through the
 * public final fields.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel;
import app.contacts.ContactsFragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class Tab2FragmentBinding extends ViewDataBinding
{
    public final RecyclerView historyList;
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected ContactsFragment handler;
    @Bindable
    protected Tab2ViewModel viewModel;
    public final RecyclerView tabList;
    
    /**
     * The view references are assigned once here and stay final. The local field count n goes
     * unchanged to ViewDataBinding.
     */
    public Tab2FragmentBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final RecyclerView tabList, final RecyclerView historyList, final SwipeRefreshLayout refreshLayout) {
        super(o, view, n);
        this.tabList = tabList;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }
    
    /**
     * Implementations are expected to store the handler in the protected field that getHandler
     * returns.
     */
    public abstract void setHandler(final ContactsFragment p0);

    public ContactsFragment getHandler() {
        return handler;
    }
    
    /**
     * Implementations are expected to store the view model in the protected field that
     * getViewModel returns.
     */
    public abstract void setViewModel(final Tab2ViewModel p0);

    public Tab2ViewModel getViewModel() {
        return viewModel;
    }
}
