/*
 * Base binding for recent search, with three @Bindable values: the activity, its view model and
 * the query string. Each is assigned by a subclass's abstract setter and read back through a
 * getter that returns null until set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecentSearchBinding extends ViewDataBinding {
    @Bindable
    protected RecentSearchActivity activity;
    @Bindable
    protected RecentSearchViewModel viewModel;
    @Bindable
    protected String query;

    public abstract void setQuery(String query);

    public String getQuery() {
        return query;
    }
    public abstract void setActivity(RecentSearchActivity activity);

    public RecentSearchActivity getActivity() {
        return activity;
    }
    public abstract void setViewModel(RecentSearchViewModel viewModel);

    public RecentSearchViewModel getViewModel() {
        return viewModel;
    }

    /**
     * localFieldCount passes unchanged to ViewDataBinding.
     */
    public RecentSearchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
