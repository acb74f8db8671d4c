/*
 * Abstract base binding for the timeline screen; it holds a bindable TimelineActivity and a title
 * string, each set through a subclass's setter and read back by its getter.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TimelineBinding2 extends ViewDataBinding {

    @Bindable
    protected TimelineActivity activity;
    @Bindable
    protected String title;

    public TimelineBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setActivity(TimelineActivity Activity);

    public TimelineActivity getActivity() {
        return activity;
    }

    public abstract void setTitle(String Title);

    /**
     * Returns the title as last stored, which is null when none has been set.
     */
    public String getTitle() {
        return title;
    }
}
