/*
 * Abstract base binding for the group management screen. It holds two RecyclerViews and a title
 * TextView, with the activity and view model as bindable variables set through abstract setters.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupManageBinding extends ViewDataBinding {

    @Bindable
    protected GroupManageActivity activity;

    @Bindable
    protected GroupManageViewModel viewModel;

    public final RecyclerView groupList;

    public final RecyclerView rv2;

    public final TextView titleText;

    /**
     * The views come already mapped from the layout, and this constructor only stores them.
     */
    public GroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView groupList,
        RecyclerView rv2,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupList = groupList;
        this.rv2 = rv2;
        this.titleText = titleText;
    }

    public abstract void setActivity(GroupManageActivity Activity);

    /**
     * The getters return the protected fields, which are null until their setters have run.
     */
    public GroupManageActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(GroupManageViewModel ViewModel);

    public GroupManageViewModel getViewModel() {
        return viewModel;
    }
}
