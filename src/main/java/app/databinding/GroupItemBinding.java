/*
 * Binds one row of the group-management list: the group's name goes into a TextView, and an
 * ImageView acts as a delete button. Setters OR bits into mDirtyFlags and request a rebind.
 * executeBindings applies the name when the item or a full rebind is pending, and the click
 * handler asks for confirmation before handing the group to a delete action.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.contacts.DeleteGroupAction;
import app.events.TwoButtonDialog;
import callback.ClickListener;
import app.model3.ContactGroup;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GroupItemBinding extends GroupManageBinding2 implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 item, 0x2 activity, 0x4 full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * mboundView0 is slot 1, the TextView, and mboundView2 is slot 2, the ImageView; slot 0 is the
     * root LinearLayout.
     */
    @NonNull
    public final TextView mboundView0;
    @NonNull
    public final ImageView mboundView2;

    public final View.OnClickListener mCallback27;

    public GroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange never has work and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView tv = (TextView) bindings[1];
        tv.setTag(null);
        mboundView0 = tv;
        ImageView iv = (ImageView) bindings[2];
        iv.setTag(null);
        mboundView2 = iv;
        root.setTag(R.id.dataBinding, this);
        mCallback27 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ContactGroup Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable GroupManageActivity Activity) {
        // Bit 0x2 is in no mask of executeBindings, so no view changes; onClick reads the activity
        // when clicked.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String boundtitle = null;
        ContactGroup item = this.item;
        // Mask 0x5: item changed or full rebind. A null item leaves the title null, which empties
        // the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.getName()
                    boundtitle = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, boundtitle);
        }
        // The listener is attached only on a full rebind, since item and activity are read at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback27);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        ContactGroup item = this.item;
        GroupManageActivity activity = this.activity;
        // Without an activity the click is ignored. The item read at click time goes to
        // DeleteGroupAction even when null, and that action is set as the dialog's confirm
        // handler.
        if (activity != null) {
            // ask for confirmation before the group is deleted
            TwoButtonDialog dialog = new TwoButtonDialog();
            String title = activity.getString(R.string.Contacts62);
            dialog.setTitle(title);
            String message = activity.getString(R.string.Contacts63);
            dialog.setMessage(message);
            String confirmText = activity.getString(R.string.delete);
            dialog.setConfirmText(confirmText);
            dialog.setOnConfirm(new DeleteGroupAction(activity, item));
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The dialog is shown through the activity's support fragment manager.
            dialog.show(supportFragmentManager);
        }
    }

}
