/*
 * Abstract data-binding base with no bindable variables or bound views; it only forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
