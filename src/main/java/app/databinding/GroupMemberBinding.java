/*
 * Binds one ContactGroup row inside GroupManageActivity, showing its name and its
 * sharpCountString. setViewModel ORs in 0x1, setActivity ORs in 0x2, and invalidateAll sets 0x4.
 * The texts are written under mask 0x5 and the single click listener is attached under 0x4.
 * Tapping the row container opens DeleteGroupMemberActivity with the group passed as the "contact"
 * extra.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberActivity;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ContactGroup;

import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GroupMemberBinding extends GroupManageBinding3 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView countView;
    // variables
    public long mDirtyFlags = -1L;
    /**
     * The only click listener, created with id 1; onClick does not check the id because there is
     * no other source.
     */
    @NonNull
    public final View.OnClickListener mCallback2;

    public GroupMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // super gets 0 observed fields, so onFieldChange has nothing to track. mapBindings then
        // collects four views at indexes 0 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ContactGroup viewModel = this.viewModel;
        // activity
        GroupManageActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // The navigator is built on the activity, so with no activity set the tap is ignored.
        if (activityJavaLangObjectNull) {
            ActivityNavigator navigator = new ActivityNavigator(activity, null);
            // The intent is created through this navigator instance, which holds the activity, and
            // start() launches it.
            ActivityNavigator.MyIntent intent = navigator.new MyIntent(DeleteGroupMemberActivity.class, false, false, 6);
            // The group is put in as it is, null included, since only the activity is checked.
            intent.putExtra("contact", viewModel);
            intent.start();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModelName
        String viewModelName = null;
        // field viewModelSharpCountString
        String viewModelSharpCountString = null;
        // field viewModel
        ContactGroup viewModel = this.viewModel;

        // With a null group both texts stay null and are written as null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read field viewModel.name
                viewModelName = viewModel.getName();
                // read field viewModel.sharpCountString
                viewModelSharpCountString = viewModel.getSharpCountString();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            TextViewBindingAdapter.setText(this.countView, viewModelSharpCountString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 satisfies both masks used in executeBindings, so assigning it covers every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactGroup ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable GroupManageActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // No view reads the activity, so bit 0x2 only triggers a pass that changes nothing;
            // the click handler reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }
}
