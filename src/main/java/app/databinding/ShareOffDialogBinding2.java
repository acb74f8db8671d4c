/*
 * Abstract data binding base whose only bindable variable is a ShareOffDialog. Subclasses
 * implement setDialog, and getDialog returns the protected field, which matches the last set call
 * only if the implementation assigns it.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;

public abstract class ShareOffDialogBinding2 extends androidx.databinding.ViewDataBinding {

    /** variables */
    @Bindable
    protected ai.prirolix.switch_android.ui.call.detail.ShareOffDialog dialog;

    public ShareOffDialogBinding2(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setDialog(ai.prirolix.switch_android.ui.call.detail.ShareOffDialog dialog);

    public ai.prirolix.switch_android.ui.call.detail.ShareOffDialog getDialog() {
        return dialog;
    }

}
