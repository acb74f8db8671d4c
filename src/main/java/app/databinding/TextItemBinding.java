/*
 * Declares the base for a layout with one TextView and two bindable variables, a
 * BottomContactCallFragment and a String. Subclasses implement the two setters to store and bind
 * them. The getters return whatever was stored, which is null until the matching setter runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public final android.widget.TextView textView;

    @Bindable
    protected app.contacts.BottomContactCallFragment itemModel;
    @Bindable
    protected java.lang.String text;

    public TextItemBinding(Object args, View root, int flag, android.widget.TextView textView) {
        super(args, root, flag);
        this.textView = textView;
    }

    public abstract void setItemModel(app.contacts.BottomContactCallFragment item);

    public app.contacts.BottomContactCallFragment getItemModel() {
        return itemModel;
    }

    public abstract void setText(java.lang.String item);

    public java.lang.String getText() {
        return text;
    }
}
