/*
 * Declares the data binding contract for the group-member deletion screen. It keeps the member
 * RecyclerView and an empty-state TextView as final view references and exposes the activity and
 * its view model as bindable properties set through abstract setters.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberActivity;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DeleteGroupMemberBinding extends ViewDataBinding {

    @Bindable
    protected DeleteGroupMemberActivity deleteGroupMemberActivity;

    @Bindable
    protected DeleteGroupMemberViewModel viewModel;

    public final RecyclerView memberList;

    public final TextView emptyText;

    /**
     * The two views are taken in this order and stored once. Swapping the arguments would swap
     * which field holds which view.
     */
    public DeleteGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView memberList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberList = memberList;
        this.emptyText = emptyText;
    }
    public abstract void setDeleteGroupMemberActivity(DeleteGroupMemberActivity deleteGroupMemberActivity);

    public DeleteGroupMemberActivity getDeleteGroupMemberActivity() {
        return deleteGroupMemberActivity;
    }

    /**
     * Implementations store into viewModel, so getViewModel returns null until this has been
     * called.
     */
    public abstract void setViewModel(DeleteGroupMemberViewModel viewModel);

    public DeleteGroupMemberViewModel getViewModel() {
        return viewModel;
    }
}
