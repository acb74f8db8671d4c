/*
 * Abstract data-binding holder for a call screen layout. It keeps the duration text view passed in
 * by a concrete subclass and a bindable item. Subclasses implement the item setter, and the getter
 * returns the stored field, which is null until a setter assigns it.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CallingPartViewData;

public abstract class CallActivityBinding3 extends ViewDataBinding {

    public final AccurateWidthTextView durationText;

    @Bindable
    protected CallingPartViewData item;

    public CallActivityBinding3(Object bindingComponent, View root, int localFieldCount,
            AccurateWidthTextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.durationText = durationText;
    }

    public abstract void setItem(CallingPartViewData item);

    public CallingPartViewData getItem() {
        return item;
    }

    /**
     * No activity field is declared in this class, so whatever a subclass does with the activity
     * is not readable back from here.
     */
    public abstract void setActivity(CallActivity activity);
}
