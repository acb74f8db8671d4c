/*
 * Declares the data binding contract for a call detail share-link layout. It exposes the share
 * switch as a fixed view reference and a CallDetailShareLinkFragment as a bindable property that a
 * subclass sets through the abstract setter.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailShareLinkFragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallDetailShareLinkBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final, so it refers to the same SwitchCompat for the
     * life of the binding.
     */
    public final SwitchCompat shareSwitch;

    public CallDetailShareLinkBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout rootLayout,
        SwitchCompat shareSwitch,
        TextView helpText,
        TextView titleText,
        TextView linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareSwitch = shareSwitch;
    }

    @Bindable
    protected CallDetailShareLinkFragment shareLinkFragment;

    /**
     * Implementations store the fragment in the field below, so getShareLinkFragment returns null
     * until this has been called.
     */
    public abstract void setShareLinkFragment(CallDetailShareLinkFragment shareLinkFragment);

    public CallDetailShareLinkFragment getShareLinkFragment() {
        return shareLinkFragment;
    }
}
