/*
 * Base binding for the call detail screen. It holds the @Bindable CallDetailActivity and
 * CallDetailsViewData, which subclasses assign in their abstract setters, plus the durationText
 * view supplied by the subclass constructor. Each getter returns the last value stored, or null
 * before any setter runs.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;

public abstract class CallDetailBinding2 extends ViewDataBinding {
    @Bindable
    protected CallDetailActivity activity;
    @Bindable
    protected CallDetailsViewData viewModel;

    public abstract void setViewModel(CallDetailsViewData viewModel);

    public CallDetailsViewData getViewModel() {
        return viewModel;
    }
    public abstract void setActivity(CallDetailActivity activity);

    public CallDetailActivity getActivity() {
        return activity;
    }

    public final AccurateWidthTextView durationText;


    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
     * subclass may register.
     */
    public CallDetailBinding2(Object bindingComponent, View root, int localFieldCount, AccurateWidthTextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.durationText = durationText;
    }
}
