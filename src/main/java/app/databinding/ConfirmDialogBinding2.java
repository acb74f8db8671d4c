/*
 * Binds an alarm-off confirmation layout to an AlarmOffDialog in the inherited item field. The
 * dialog's message LiveData drives the text view, and the two buttons answer onConfirm with false
 * or true before dismissing the dialog. Setting item, or a new message value, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings() then rereads the message, moves the
 * LiveData observer to the current item's message, and attaches the button listeners on the first
 * pass only. Registration slot 0 in executeBindings() is the same id that onFieldChange()
 * dispatches on.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import app.dialogs.AlarmOffDialog;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmDialogBinding2 extends ItemBinding4 implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final Button mboundView2;
    public final Button mboundView3;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback21;

    public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root container, the message text view and the two buttons at indices 0 to
        // 3; no views are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which item.message uses under id 0.
        super(bindingComponent, root, 1
        );
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback22 = new ClickListener(this, 2);
        // Source id 1 goes to the first button (mboundView2, answers false) and id 2 to the second
        // (mboundView3, answers true), as executeBindings() wires them.
        mCallback21 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x4, which also falls inside the 0x7 message mask, so the first pass
            // both sets the text and attaches the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the registration made for item.message; any other id returns
                // false.
                return onChangeItemMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemMessage(androidx.lifecycle.MutableLiveData ItemMessage, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the message bit 0x1; other ids return false and request no
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlarmOffDialog item = this.item;
        // 0x7 joins the message, item and initial bits, so a new item or a new message value both
        // lead to rereading the text. For example, setItem() sets 0x2, and 0x2 & 0x7 is nonzero.
        long messageDirty = dirtyFlags & 0x7L;
        String itemMessageGetValue = null;
        if (messageDirty != 0L) {
            // read item.message
            LiveData itemMessage;
            if (item != null) {
                itemMessage = item.message;
            } else {
                itemMessage = null;
            }
            // Registering on every read moves the observer from the old item's LiveData to the new
            // one. With a null item, the slot is registered with null and the text is set to null.
            updateLiveDataRegistration(0, itemMessage);
            if (itemMessage != null) {
                itemMessageGetValue = (String) itemMessage.getValue();
            }
        }
        if (messageDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, itemMessageGetValue);
        }
        // Listeners are attached only on the initial pass. They read item at click time, so a
        // later setItem() needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView3.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // Source id 2, the second button, answers true; with no item set, the tap does
                // nothing.
                AlarmOffDialog item = this.item;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    Function1 itemOnConfirm = item.onConfirm;
                    boolean itemOnConfirmJavaLangObjectNull = (itemOnConfirm) != (null);
                    if (itemOnConfirmJavaLangObjectNull) {
                        itemOnConfirm.invoke(Boolean.TRUE);
                    }
                    item.dismiss();
                }
                break;
            }
            case 1: {
                // Source id 1 answers false. In both cases onConfirm is optional, and dismiss()
                // runs whenever an item is present.
                AlarmOffDialog item = this.item;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    Function1 itemOnConfirm = item.onConfirm;
                    boolean itemOnConfirmJavaLangObjectNull = (itemOnConfirm) != (null);
                    if (itemOnConfirmJavaLangObjectNull) {
                        itemOnConfirm.invoke(Boolean.FALSE);
                    }
                    item.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void setItem(AlarmOffDialog Item) {
        this.item = Item;
        synchronized (this) {
            // 0x2 lies inside the 0x7 mask, so the next pass reads the new item's message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): item.message
        flag 1 (0x2L): item
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
