/*
 * Abstract base binding for the call-controls layout. It holds the mute and speaker buttons, the
 * action row and the duration text, plus two bindable variables whose setters a concrete subclass
 * supplies.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.CallViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.call.CallFunctionFragment;

/**
 * Base binding for the call controls. viewModel is typed as CallFunctionFragment, separate from
 * callViewModel.
 */
public abstract class CallBinding extends ViewDataBinding {

    @Bindable
    protected CallFunctionFragment viewModel;

    @Bindable
    protected CallViewModel callViewModel;

    public final ImageView muteButton;

    public final ImageView speakerButton;

    public final LinearLayout actionLayout;

    public final TextView durationText;

    /**
     * The views arrive already mapped from the layout. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    public CallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView muteButton,
        ImageView speakerButton,
        LinearLayout actionLayout,
        TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.muteButton = muteButton;
        this.speakerButton = speakerButton;
        this.actionLayout = actionLayout;
        this.durationText = durationText;
    }

    public abstract void setViewModel(CallFunctionFragment ViewModel);

    /**
     * Returns the value held in the protected field, which is null until it is set.
     */
    public CallFunctionFragment getViewModel() {
        return viewModel;
    }

    public abstract void setCallViewModel(CallViewModel CallViewModel);

    public CallViewModel getCallViewModel() {
        return callViewModel;
    }
}
