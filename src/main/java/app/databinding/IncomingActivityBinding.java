/*
 * Abstract data-binding base that stores three TextViews (titleText, subtitleText, timeText)
 * handed in by a subclass, together with a bindable IncomingActivity. The subclass implements
 * setActivity, and getActivity returns the protected field, which is null until it is assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.IncomingActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncomingActivityBinding extends ViewDataBinding{

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    @Bindable
    protected IncomingActivity activity;

    public IncomingActivityBinding(Object component, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView timeText){
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public abstract void setActivity(IncomingActivity activity1);

    public IncomingActivity getActivity() {
        return activity;
    }
}
