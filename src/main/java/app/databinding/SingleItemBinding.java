/*
 * Abstract data-binding base for a single list item, holding one bindable ChattingBootData item
 * that subclasses set and the getter returns, null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.ChattingBootData;

public abstract class SingleItemBinding extends ViewDataBinding {

    @Bindable
    protected ChattingBootData item;

    public SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ChattingBootData item);

    public ChattingBootData getItem() {
        return item;
    }
}
