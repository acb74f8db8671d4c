/*
 * Abstract data-binding base for a notices layout. It keeps the noticesList RecyclerView given by
 * a concrete binding and holds the bindable NoticesActivity and NoticesViewModel, whose setters
 * subclasses implement.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.notices.NoticesActivity;
import ai.prirolix.switch_android.ui.notices.NoticesViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoticesBinding extends ViewDataBinding {

    @Bindable
    protected NoticesActivity activity;
    @Bindable
    protected NoticesViewModel viewModel;
    public final RecyclerView noticesList;

    /**
     * The local field count passes unchanged to ViewDataBinding, which sizes its observer slots
     * from it.
     */
    public NoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView noticesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticesList = noticesList;
    }

    public abstract void setActivity(NoticesActivity activity);

    public NoticesActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(NoticesViewModel viewModel);

    public NoticesViewModel getViewModel() {
        return viewModel;
    }
}
