/*
 * Abstract data-binding base holding a bindable CallDetailsViewData named state, with no bound
 * views of its own.
 */
package app.databinding;

import app.model3.CallDetailsViewData;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StateBinding extends ViewDataBinding {

    @Bindable
    protected CallDetailsViewData state;

    public StateBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getState reads the protected field directly and returns null until it is assigned.
     */
    public abstract void setState(CallDetailsViewData state);

    public CallDetailsViewData getState() {
        return state;
    }
}
