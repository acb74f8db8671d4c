/*
 * Base binding for the notices screen. It holds the @Bindable AlarmActivity and NoticesViewModel,
 * set through abstract setters, and keeps the RecyclerView given by the subclass constructor as a
 * final field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.notices.AlarmActivity;
import ai.prirolix.switch_android.ui.notices.NoticesViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoticesBinding3 extends ViewDataBinding {
    @Bindable
    protected AlarmActivity activity;
    @Bindable
    protected NoticesViewModel viewModel;

    public abstract void setActivity(AlarmActivity activity);

    public AlarmActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(NoticesViewModel viewModel);

    public NoticesViewModel getViewModel() {
        return viewModel;
    }

    public final RecyclerView recyclerView;


    /**
     * The RecyclerView is stored after the base constructor runs and cannot change afterwards.
     */
    public NoticesBinding3(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
