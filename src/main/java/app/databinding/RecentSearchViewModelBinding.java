/*
 * Abstract data-binding base holding a bindable RecentSearchViewModel. Subclasses implement
 * setViewModel and setQuery, but only the view model has a field and a getter here, so the query
 * value is not kept in this class.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecentSearchViewModelBinding extends ViewDataBinding {

    @Bindable
    protected RecentSearchViewModel viewModel;


    public RecentSearchViewModelBinding(Object obj, View view, int fieldCount) {
        super(obj, view, fieldCount);
    }

    public abstract void setQuery(String str);

    public abstract void setViewModel(RecentSearchViewModel recentSearchViewModel);

    public RecentSearchViewModel getViewModel() {
        return viewModel;
    }
}
