/*
 * Abstract data-binding base for a layout with a RecyclerView and a title TextView, both fixed at
 * construction in final fields, plus a bindable GroupSetActivity; subclasses implement
 * setActivity, and getActivity returns the stored field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupSetBinding extends ViewDataBinding {

    /**
     * Both views are handed in by whoever builds the binding and cannot be replaced afterwards.
     */
    public final RecyclerView recyclerView;
    public final TextView titleView;
    @Bindable
    protected GroupSetActivity activity;

    public GroupSetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setActivity(GroupSetActivity activity);

    public GroupSetActivity getActivity() {
        return activity;
    }
}
