/*
 * Declares the base for a layout holding one CheckBox, with three bindable variables: a
 * GroupSetActivity, a Boolean checked state and a ContactGroup. Subclasses store these through the
 * abstract setters, and the getters return whatever was stored. The checkBox view is passed in by
 * the subclass constructor and kept as a final field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity;
import app.model3.ContactGroup;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GroupSetBinding3 extends ViewDataBinding {

    public final android.widget.CheckBox checkBox;

    @Bindable
    protected GroupSetActivity activity;
    @Bindable
    protected Boolean checked;
    @Bindable
    protected ContactGroup groupModel;

    public GroupSetBinding3(Object root, View anchor, int modifier, android.widget.CheckBox checkBox) {
        super(root, anchor, modifier);
        this.checkBox = checkBox;
    }

    public abstract void setActivity(GroupSetActivity item);

    public GroupSetActivity getActivity() {
        return activity;
    }

    public abstract void setChecked(Boolean item);

    public Boolean getChecked() {
        // The value is a boxed Boolean, so this returns null until setChecked has been called.
        return checked;
    }

    public abstract void setGroupModel(ContactGroup item);

    public ContactGroup getGroupModel() {
        return groupModel;
    }
}
