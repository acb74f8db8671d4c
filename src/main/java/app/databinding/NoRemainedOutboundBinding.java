/*
 * Abstract base binding for a bottom sheet layout. It holds only the bindable
 * NoRemainedOutboundBottomFragment, which is set through the abstract setFragment and returned by
 * getFragment.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.NoRemainedOutboundBottomFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoRemainedOutboundBinding extends ViewDataBinding {

    @Bindable
    protected NoRemainedOutboundBottomFragment fragment;

    public NoRemainedOutboundBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(NoRemainedOutboundBottomFragment Fragment);

    public NoRemainedOutboundBottomFragment getFragment() {
        return fragment;
    }
}
