/*
 * Abstract base binding for the notice detail screen. Its only content is the bindable activity,
 * which is set through the abstract setActivity and returned by getActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.notices.NoticesDetailActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoticesDetailBinding extends ViewDataBinding {

    @Bindable
    protected NoticesDetailActivity activity;

    public NoticesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(NoticesDetailActivity Activity);

    public NoticesDetailActivity getActivity() {
        return activity;
    }
}
