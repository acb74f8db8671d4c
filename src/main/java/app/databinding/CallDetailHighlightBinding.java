/*
 * Abstract binding for a row that pairs a CheckBox with a title TextView and exposes two bindable
 * variables: the CallDetailHighlightActivity and a Call2.TranscriptionSegment item. Subclasses
 * supply both setters, and the getters only return the protected fields, which stay null until a
 * setter in a subclass fills them.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailHighlightActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Call2;

public abstract class CallDetailHighlightBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final TextView titleText;

    @Bindable
    protected CallDetailHighlightActivity activity;

    @Bindable
    protected Call2.TranscriptionSegment item;

    public CallDetailHighlightBinding(Object bindingComponent, View root,
            int localFieldCount, CheckBox checkBox, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    /**
     * The item type is a single transcription segment of a call, so each bound row carries one
     * segment.
     */
    public abstract void setItem(Call2.TranscriptionSegment item);

    public Call2.TranscriptionSegment getItem() {
        return item;
    }

    public abstract void setActivity(CallDetailHighlightActivity activity);

    public CallDetailHighlightActivity getActivity() {
        return activity;
    }

}
