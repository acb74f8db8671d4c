/*
 * Abstract data-binding base that holds one bindable VersionUpdateDialog in the group field;
 * subclasses implement setGroup, while getGroup returns whatever the field currently holds.
 */
package app.databinding;

import app.dialogs.VersionUpdateDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBinding extends ViewDataBinding {

    @Bindable
    protected VersionUpdateDialog group;

    public GroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGroup(VersionUpdateDialog group);

    public VersionUpdateDialog getGroup() {
        return group;
    }
}
