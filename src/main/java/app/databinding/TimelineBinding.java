/*
 * Abstract data-binding base for a timeline layout. It keeps four views given by a concrete
 * binding (an AppBarLayout, a content LinearLayout, the timeline RecyclerView and a CardView) and
 * holds the bindable TimelineActivity and TimelineViewModel. Setting either is left to subclasses,
 * and the getters return the last stored value, or null before any set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity;
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class TimelineBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final RecyclerView timelineList;
    public final CardView cardView;
    @Bindable
    protected TimelineActivity activity;
    @Bindable
    protected TimelineViewModel viewModel;

    /**
     * The views are supplied by the concrete subclass; this constructor only stores them after
     * passing the field count to ViewDataBinding.
     */
    public TimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AppBarLayout appBar, LinearLayout contentLayout, RecyclerView timelineList,
                           CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.timelineList = timelineList;
        this.cardView = cardView;
    }

    public abstract void setActivity(TimelineActivity activity);

    public TimelineActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(TimelineViewModel viewModel);

    public TimelineViewModel getViewModel() {
        return viewModel;
    }
}
