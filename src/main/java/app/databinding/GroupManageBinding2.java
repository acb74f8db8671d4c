/*
 * Abstract binding base for a layout bound to one ContactGroup, with that item and the
 * GroupManageActivity as bindable variables. Subclasses supply the setters, and the getters hand
 * back whatever the fields hold, null by default.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.ContactGroup;

public abstract class GroupManageBinding2 extends ViewDataBinding {

    @Bindable
    protected GroupManageActivity activity;

    @Bindable
    protected ContactGroup item;

    public GroupManageBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setItem(ContactGroup contactGroup);

    public ContactGroup getItem() {
        return item;
    }

    public abstract void setActivity(GroupManageActivity groupManageActivity);

    public GroupManageActivity getActivity() {
        return activity;
    }
}
