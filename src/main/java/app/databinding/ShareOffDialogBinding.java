/*
 * Attaches yes and no click handlers to a two-button dialog layout and forwards each click to the
 * bound ShareOffDialog with a boolean. No view shows bound data. setDialog only stores the dialog
 * and sets bit 0x1, which no step in executeBindings tests, and the listeners are attached on a
 * full rebind (0x2). The dialog is read from the field at click time, so it can be set before or
 * after the first binding pass.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.ShareOffDialog;

import android.view.View;
import android.widget.LinearLayout;

public class ShareOffDialogBinding extends ShareOffDialogBinding2 implements callback.ClickListener.ClickHandler {

    /**
     * Bits: 0x1 dialog, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.Button yesButton;
    public final android.widget.Button noButton;
    // variables
    public final android.view.View.OnClickListener yesListener;
    public final android.view.View.OnClickListener noListener;

    public ShareOffDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout, then the yes and no buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ShareOffDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.yesButton = (android.widget.Button) bindings[1];
        this.yesButton.setTag(null);
        this.noButton = (android.widget.Button) bindings[2];
        this.noButton.setTag(null);
        setRootTag(root);
        // listeners
        this.yesListener = new callback.ClickListener(this, 1);
        this.noListener = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setDialog(ShareOffDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit matters here; a snapshot of 0x1 from setDialog alone changes
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.yesButton.setOnClickListener(yesListener);
            this.noButton.setOnClickListener(noListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        ShareOffDialog dialog = this.dialog;



        // The yes button passes false and the no button passes true to onClickYesOrNo; with no
        // dialog bound, the click is ignored.
        if (sourceId == 1) {
            // dialog != null
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                // dialog
                dialog.onClickYesOrNo(false);
            }
        }
        else if (sourceId == 2) {
            // dialog != null
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                // dialog
                dialog.onClickYesOrNo(true);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
