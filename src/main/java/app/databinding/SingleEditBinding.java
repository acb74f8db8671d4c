/*
 * Abstract binding for a single edit-text layout that keeps the input view and a bindable item,
 * whose setter subclasses implement and whose getter returns the field, which is null until
 * assigned.
 */
package app.databinding;

import app.model3.EditTextModel;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleEditBinding extends ViewDataBinding {

    public final EditText inputText;

    @Bindable
    protected EditTextModel item;

    public SingleEditBinding(Object bindingComponent, View root, int localFieldCount,
            EditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
    }

    public abstract void setItem(EditTextModel item);

    public EditTextModel getItem() {
        return item;
    }
}
