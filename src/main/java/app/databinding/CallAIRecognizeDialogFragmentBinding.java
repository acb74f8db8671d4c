/*
 * Abstract data-binding base holding a bindable CallAIRecognizeDialogFragment for its layout; it
 * binds no views of its own and leaves storing the fragment to a subclass.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallAIRecognizeDialogFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallAIRecognizeDialogFragmentBinding extends ViewDataBinding {

    @Bindable
    protected CallAIRecognizeDialogFragment fragment;

    public CallAIRecognizeDialogFragmentBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getFragment reads the protected field directly and returns null until this setter's
     * implementation assigns it.
     */
    public abstract void setFragment(CallAIRecognizeDialogFragment fragment);

    public CallAIRecognizeDialogFragment getFragment() {
        return fragment;
    }
}
