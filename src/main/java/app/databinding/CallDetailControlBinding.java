/*
 * Abstract base binding for the call-detail control layout; it exposes the container LinearLayout
 * and the AudioWaveView, and holds a bindable fragment and view model that a subclass sets.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.AudioWaveView;
import ai.prirolix.switch_android.ui.call.detail.CallDetailControlFragment;
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallDetailControlBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final AudioWaveView waveView;
    @Bindable
    protected CallDetailControlFragment fragment;
    @Bindable
    protected CallDetailViewModel viewModel;

    /**
     * The two views passed in from the layout are fixed here as final fields, and _localFieldCount
     * goes straight through to ViewDataBinding.
     */
    public CallDetailControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, AudioWaveView waveView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
        this.waveView = waveView;
    }

    /**
     * Left to a subclass; getFragment only returns what is in the protected field.
     */
    public abstract void setFragment(CallDetailControlFragment Fragment);

    public CallDetailControlFragment getFragment() {
        return fragment;
    }

    public abstract void setViewModel(CallDetailViewModel ViewModel);

    public CallDetailViewModel getViewModel() {
        return viewModel;
    }
}
