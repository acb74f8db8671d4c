/*
 * Declares the data binding contract for the tab 2 search screen. It keeps the result RecyclerView
 * and an empty-state TextView as final view references and exposes the view model and activity as
 * bindable properties through abstract setters.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity;
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFunctionBinding extends ViewDataBinding {

    @Bindable
    protected Tab2SearchFunctionViewModel viewModel;

    @Bindable
    protected Tab2SearchFunctionActivity searchFunctionActivity;

    public final RecyclerView resultList;

    public final TextView emptyText;

    /**
     * The result list comes first and the empty text second; the order of these two arguments
     * decides which field gets which view.
     */
    public SearchFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView resultList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

    public abstract void setSearchFunctionActivity(Tab2SearchFunctionActivity searchFunctionActivity);

    public Tab2SearchFunctionActivity getSearchFunctionActivity() {
        return searchFunctionActivity;
    }

    /**
     * Subclasses store into viewModel, so getViewModel returns null until this has been called.
     */
    public abstract void setViewModel(Tab2SearchFunctionViewModel viewModel);

    public Tab2SearchFunctionViewModel getViewModel() {
        return viewModel;
    }
}
