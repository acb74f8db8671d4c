/*
 * Abstract data-binding base that keeps the nameText view passed in at construction and a bindable
 * CallingPartViewData as viewModel. Both setters are left to subclasses. setActivity has no field
 * here, so the subclass decides where the activity goes.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CallingPartViewData;

public abstract class CallActivityBinding2 extends ViewDataBinding {

    public final AccurateWidthTextView nameText;

    @Bindable
    protected CallingPartViewData viewModel;

    public CallActivityBinding2(Object component, View root, int localFieldCount, AccurateWidthTextView nameText) {
        super(component, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setActivity(CallActivity activity1);

    public abstract void setViewModel(CallingPartViewData viewModel);

    public CallingPartViewData getViewModel() {
        return viewModel;
    }


}
