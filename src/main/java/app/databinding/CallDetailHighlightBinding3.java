/*
 * Abstract data-binding base for a layout with one RecyclerView, held as list, and a bindable
 * activity reference. getActivity returns only what a subclass's setActivity stores in the
 * protected field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailHighlightActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CallDetailHighlightBinding3 extends ViewDataBinding {

    public final RecyclerView list;
    @Bindable
    protected CallDetailHighlightActivity activity;

    /**
     * The RecyclerView is stored once here and never replaced.
     */
    public CallDetailHighlightBinding3(Object obj, View view, int fieldCount, RecyclerView recyclerView) {
        super(obj, view, fieldCount);
        this.list = recyclerView;
    }

    public abstract void setActivity(CallDetailHighlightActivity callDetailHighlightActivity);

    public CallDetailHighlightActivity getActivity() {
        return activity;
    }
}
