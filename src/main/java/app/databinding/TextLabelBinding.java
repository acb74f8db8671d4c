/*
 * Abstract data-binding base that exposes one label TextView and holds a bindable String named
 * text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {

    @Bindable
    protected String text;
    public final TextView label;

    public TextLabelBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * getText returns the protected field, which is null until assigned; this base class does not
     * copy it into label itself.
     */
    public abstract void setText(String text);

    public String getText() {
        return text;
    }
}
