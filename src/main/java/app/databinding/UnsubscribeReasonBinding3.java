/*
 * Abstract binding for an unsubscribe-reason screen that holds a RecyclerView of reasons, a title
 * TextView and a bindable UnsubscribeReasonActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UnsubscribeReasonBinding3 extends ViewDataBinding {

    public final RecyclerView reasonList;

    public final TextView titleText;

    @Bindable
    protected UnsubscribeReasonActivity activity;

    public UnsubscribeReasonBinding3(Object bindingComponent, View root, int localFieldCount,
            RecyclerView reasonList, NestedScrollView scrollView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.reasonList = reasonList;
        this.titleText = titleText;
    }

    public abstract void setActivity(UnsubscribeReasonActivity activity);

    /**
     * Returns the protected field, which only a subclass's setActivity assigns, so it is null
     * before that call.
     */
    public UnsubscribeReasonActivity getActivity() {
        return activity;
    }

}
