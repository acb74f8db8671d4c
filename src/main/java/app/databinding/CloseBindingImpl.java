/*
 * Binds a dialog-style layout with a title text and a close image. The title shows the message, or
 * the host activity's title when the message is null, and tapping close finishes that activity.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and updates only the views they affect. The confirm button is looked up by
 * view id and handed to the superclass rather than bound here.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CloseBindingImpl extends AlertDialogBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Puts the view with id btnConfirm in slot 3 of the array that mapBindings returns; the
        // private constructor reads it from there.
        viewIdMap.put(R.id.btnConfirm, 3);
    }

    public final TextView titleView;
    public final ImageView closeButton;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4, the
     * full-setup bit.
     */
    public long mDirtyFlags = -1L;

    public CloseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array: slots 0 to 2 hold the root frame, close button and
        // title, and slot 3 holds the confirm button found through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                viewIdMap));
    }

    private CloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        closeButton = (ImageView) bindings[1];
        closeButton.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        // Tags the root view with this binding so the binding can be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onClick as sourceId; with only one clickable view, onClick ignores
        // it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onClick(int sourceId, View view) {
        // Null-checked because a tap can arrive before setDialog; in that case nothing happens.
        Activity dialog1 = this.dialog;
        boolean dialogJavaLangObjectNull = (dialog1) != (null);
        if (dialogJavaLangObjectNull) {
            dialog1.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String message = this.message;
        Activity dialog = this.dialog;

        String javaLangStringMessage = null;
        // 0x7 covers message (0x1), dialog (0x2) and full invalidation (0x4); any of these means
        // the title text must be recomputed.
        boolean messageNull1 = (dirtyFlags & 0x7L) != 0L;
        boolean messageJavaLangObjectNull = false;
        if (messageNull1) {
            javaLangStringMessage = message;
            messageJavaLangObjectNull = (message) == (null);
        }

        // 0x10 marks the null-message branch and 0x8 the message branch. Example: setMessage(null)
        // sets 0x1, so 0x10 is added here and the title below comes from dialog.getTitle().
        if ((dirtyFlags & 0x7L) != 0) {
            if (messageJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // falls back to the activity title when no message is set
        CharSequence dialogJavaLangStringMessage = null;
        if ((dirtyFlags & 0x10L) != 0) {
            if (dialog != null) {
                // The title is read only when the message is null and a dialog is set; otherwise
                // the text stays null.
                dialogJavaLangStringMessage = dialog.getTitle();
            }
        }
        CharSequence message1 = null;
        boolean messageNull = (dirtyFlags & 0x7L) != 0L;
        if (messageNull) {
            if (messageJavaLangObjectNull) {
                message1 = dialogJavaLangStringMessage;
            }
            else {
                message1 = javaLangStringMessage;
            }
        }
        // The listener is attached only on the 0x4 bit from invalidateAll, because the same
        // listener object stays valid across rebinds.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
        if (messageNull) {
            TextViewBindingAdapter.setText(this.titleView, message1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        return retVal;
    }

    @Override
    public void setDialog(AppCompatActivity Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so changing the dialog can change the fallback
            // title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
