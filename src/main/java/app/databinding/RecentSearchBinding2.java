/*
 * Declares the base for a binding that holds one bindable RecentSearchViewModel; subclasses store
 * it through setViewModel, and getViewModel returns it, or null before it is set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecentSearchBinding2 extends ViewDataBinding {

    @Bindable
    protected RecentSearchViewModel viewModel;

    public RecentSearchBinding2(Object item, View key, int value) {
        super(item, key, value);
    }

    public abstract void setViewModel(RecentSearchViewModel item);

    public RecentSearchViewModel getViewModel() {
        return viewModel;
    }
}
