package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a single-TextView item. It holds a BottomContactCallFragment model and a text,
 * each set through its own abstract setter.
 */
public abstract class TextItemBinding extends ViewDataBinding {

    public final android.widget.TextView textView;

    public app.contacts.BottomContactCallFragment itemModel;
    public java.lang.String itemText;

    public TextItemBinding(Object args, View root, int flag, android.widget.TextView textView) {
        super(args, root, flag);
        this.textView = textView;
    }

    public abstract void setItemModel(app.contacts.BottomContactCallFragment item);

    public abstract void setText(java.lang.String item);
}
