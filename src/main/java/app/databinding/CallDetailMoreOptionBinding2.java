/*
 * Abstract data binding base for a layout whose one bindable variable is a
 * CallDetailMoreOptionFragment. getFragment returns the protected field, so it reflects a
 * setFragment call only if the subclass's implementation assigns that field.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;

public abstract class CallDetailMoreOptionBinding2 extends androidx.databinding.ViewDataBinding {

    /** variables */
    @Bindable
    protected ai.prirolix.switch_android.ui.call.detail.CallDetailMoreOptionFragment fragment;

    public CallDetailMoreOptionBinding2(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFragment(ai.prirolix.switch_android.ui.call.detail.CallDetailMoreOptionFragment fragment);

    public ai.prirolix.switch_android.ui.call.detail.CallDetailMoreOptionFragment getFragment() {
        return fragment;
    }

}
