package app.databinding;

import ai.prirolix.switch_android.ui.notices.NoticesActivity;
import ai.prirolix.switch_android.ui.notices.NoticesViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the notices layout binding. It holds the list view, and activity and viewModel are
 * filled by the subclass setters.
 */
public abstract class NoticesBinding extends ViewDataBinding {

    public NoticesActivity activity;
    public NoticesViewModel viewModel;
    public final RecyclerView noticesList;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    public NoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView noticesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticesList = noticesList;
    }

    public abstract void setActivity(NoticesActivity activity);

    public abstract void setViewModel(NoticesViewModel viewModel);
}
