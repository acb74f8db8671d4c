/*
 * Base binding for the group management screen, holding the @Bindable GroupManageActivity and
 * ContactGroup. Subclasses implement the setters, and each getter returns the last stored value or
 * null.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.ContactGroup;

public abstract class GroupManageBinding3 extends ViewDataBinding {
    @Bindable
    protected GroupManageActivity activity;
    @Bindable
    protected ContactGroup viewModel;

    public abstract void setViewModel(ContactGroup viewModel);

    public ContactGroup getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(GroupManageActivity activity);

    public GroupManageActivity getActivity() {
        return activity;
    }

    /**
     * The three arguments pass unchanged to ViewDataBinding.
     */
    public GroupManageBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
