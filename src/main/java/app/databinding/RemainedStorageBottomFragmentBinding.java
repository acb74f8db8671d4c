/*
 * Abstract binding base with no stored views and one bindable fragment variable. A subclass sets
 * it through setFragment, and getFragment returns null until then.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.RemainedStorageBottomFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RemainedStorageBottomFragmentBinding extends ViewDataBinding {

    @Bindable
    protected RemainedStorageBottomFragment fragment;

    public RemainedStorageBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable RemainedStorageBottomFragment fragment);

    public RemainedStorageBottomFragment getFragment() {
        return fragment;
    }
}
