/*
 * Abstract data-binding base for a call detail layout. It exposes durationText by reference and
 * holds two bindable variables, callState and activity. Subclasses supply the setters, and the
 * getters return the stored fields, so each stays null until its setter runs.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;

public abstract class CallDetailBinding extends ViewDataBinding {

    public final AccurateWidthTextView durationText;
    @Bindable
    protected CallDetailsViewData callState;
    @Bindable
    protected CallDetailActivity activity;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass may register.
     */
    public CallDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AccurateWidthTextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
    }

    public abstract void setCallState(CallDetailsViewData callState);

    public CallDetailsViewData getCallState() {
        return callState;
    }

    public abstract void setActivity(CallDetailActivity activity);

    public CallDetailActivity getActivity() {
        return activity;
    }
}
