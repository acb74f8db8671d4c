package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the group management screen, with two lists and a title.
 */
public abstract class GroupManageBinding extends ViewDataBinding {

    public GroupManageActivity mActivity;

    public GroupManageViewModel mViewModel;

    public final RecyclerView groupList;

    public final RecyclerView memberList;

    public final TextView titleText;

    /**
     * Subclasses pass views that were already mapped. The local field count sizes the LiveData
     * registration slots.
     */
    public GroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView groupList,
        RecyclerView memberList,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupList = groupList;
        this.memberList = memberList;
        this.titleText = titleText;
    }

    /**
     * Both setters are implemented by the concrete binding, which marks its own dirty bits.
     */
    public abstract void setActivity(GroupManageActivity Activity);

    public abstract void setViewModel(GroupManageViewModel ViewModel);
}
