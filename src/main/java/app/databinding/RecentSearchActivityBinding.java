/*
 * Abstract binding base for a recent-search screen. It holds a search EditText and two
 * RecyclerViews supplied by a subclass, plus bindable viewModel and activity variables. The
 * subclass implements the setters to store each value and schedule a rebind.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecentSearchActivityBinding extends ViewDataBinding {

    public final RecyclerView recentList;
    public final EditText searchEdit;
    public final RecyclerView searchList;

    @Bindable
    protected RecentSearchViewModel viewModel;
    @Bindable
    protected RecentSearchActivity activity;

    /**
     * The three views are stored as given; the subclass supplies them from its own view mapping.
     */
    public RecentSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchEdit, RecyclerView recentList, RecyclerView searchList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentList = recentList;
        this.searchEdit = searchEdit;
        this.searchList = searchList;
    }

    public abstract void setViewModel(@Nullable RecentSearchViewModel viewModel);

    /**
     * Returns the last view model stored, or null before setViewModel is called.
     */
    public RecentSearchViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(@Nullable RecentSearchActivity activity);

    /**
     * Returns the last activity stored, or null before setActivity is called.
     */
    public RecentSearchActivity getActivity() {
        return activity;
    }
}
