/*
 * Abstract base binding that holds two separate bindable values, a CallingPartViewData item and a
 * text string; a subclass sets each one, and each is read back through its own getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CallingPartViewData;

public abstract class NumberBinding extends ViewDataBinding {

    @Bindable
    protected CallingPartViewData item;
    @Bindable
    protected String text;

    public NumberBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setItem(CallingPartViewData Item);

    public CallingPartViewData getItem() {
        return item;
    }

    public abstract void setText(String Text);

    public String getText() {
        return text;
    }
}
