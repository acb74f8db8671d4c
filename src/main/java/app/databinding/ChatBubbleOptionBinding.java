/*
 * Abstract base binding for the chat bubble option dialog layout. It has no view fields, only the
 * bindable fragment, which is set through the abstract setFragment and read back by getFragment.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.ChatBubbleOptionDialogFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatBubbleOptionBinding extends ViewDataBinding {

    @Bindable
    protected ChatBubbleOptionDialogFragment fragment;

    public ChatBubbleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(ChatBubbleOptionDialogFragment Fragment);

    public ChatBubbleOptionDialogFragment getFragment() {
        return fragment;
    }
}
