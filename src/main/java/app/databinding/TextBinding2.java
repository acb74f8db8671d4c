/*
 * Abstract base binding for a layout with one TextView, kept in the final textView field; it
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {

    public final TextView textView;

    public TextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }
}
