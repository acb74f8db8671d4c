/*
 * Binds one row of a group list. It shows a ContactGroup's name and a checkbox set from a separate
 * checked value, and a tap on either the row layout or the checkbox calls
 * GroupSetActivity.toggleGroup with that group. The three setters mark bits 1, 2 and 4 and request
 * a rebind, and executeBindings updates only the name, the checkbox or the listeners those bits
 * cover. No inverse binding is installed, so the checkbox's own toggle is not written back here;
 * the activity learns of the tap only through toggleGroup.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.model3.ContactGroup;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class GroupItemBinding2 extends GroupSetBinding3 implements ClickListener.ClickHandler {

    public final LinearLayout groupLayout;
    public final TextView groupNameText;

    public final View.OnClickListener checkClickListener;
    public final View.OnClickListener layoutClickListener;

    // dirty flags
    public long dirtyFlags = -1;

    public GroupItemBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, null));
    }

    /**
     * Slot 0 is the outer row, slot 1 the clickable group layout, slot 2 the checkbox passed to
     * the base class, and slot 3 the name text.
     */
    private GroupItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (CheckBox) bindings[2]);

        // views
        this.checkBox.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.groupLayout = (LinearLayout) bindings[1];
        this.groupLayout.setTag(null);
        this.groupNameText = (TextView) bindings[3];
        this.groupNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // bindings
        this.checkClickListener = new ClickListener(this, 2);
        // Id 2 belongs to the checkbox and id 1 to the layout, and onClick handles both the same
        // way.
        this.layoutClickListener = new ClickListener(this, 1);

        // invalidate the view
        invalidateAll();
    }

    /**
     * Both ids read groupModel and the activity at click time, so the group toggled is whichever
     * one was set last. A null activity drops the click, while a null group is still passed to
     * toggleGroup.
     */
    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 1:
                ContactGroup data = this.groupModel;
                GroupSetActivity activity = this.activity;
                if ((activity != null) ? true : false) {
                    activity.toggleGroup(data);
                    return;
                }
                return;
            case 2:
                ContactGroup data2 = this.groupModel;
                GroupSetActivity activity2 = this.activity;
                if ((activity2 != null) ? true : false) {
                    activity2.toggleGroup(data2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        // The fields are read once into local variables, so the whole pass uses one consistent set
        // of values.
        ContactGroup data = this.groupModel;
        Boolean checked = this.checked;

        // Bit 1 is a new group, 2 a checked value, 4 a new activity and 8 the reset from invalidateAll(). Mask
        // 9 = 1|8 rebinds the name and 10 = 2|8 the checkbox.
        long valDataName = dirtyFlags & 9;

        if (valDataName != 0) {
            // With no group, name stays null and setText clears the row's name.
            if (data != null) {
                name = data.getName();
            }
        }

        boolean checkedUnboxed = false;

        long isChecked = dirtyFlags & 10;
        if (isChecked != 0) {
            // safeUnbox maps a null checked value to false, so the box stays unchecked until a
            // value is set.
            checkedUnboxed = safeUnbox(checked);
        }

        if (isChecked != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedUnboxed);
        }
        // Listeners never change, so they are attached only on a reset.
        if ((dirtyFlags & 8) != 0) {
            this.checkBox.setOnClickListener(this.checkClickListener);
            this.groupLayout.setOnClickListener(this.layoutClickListener);
        }
        if (valDataName != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone covers the name, the checkbox and the listeners in executeBindings().
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 2 is covered only by mask 10 and mask 2, so only the checkbox is rebound.
     */
    @Override
    public void setChecked(Boolean image) {
        this.checked = image;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 1 falls only in mask 9, so only the name text is rebound.
     */
    @Override
    public void setGroupModel(ContactGroup image) {
        this.groupModel = image;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 4 is in none of the masks in executeBindings. The activity is read only at click time,
     * so nothing has to be redrawn.
     */
    @Override
    public void setActivity(GroupSetActivity image) {
        this.activity = image;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
}
