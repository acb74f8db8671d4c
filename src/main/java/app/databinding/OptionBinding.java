/*
 * Abstract data binding base whose one bindable variable is a TwoButtonDialog. setDialog is left
 * to subclasses, and getDialog returns the protected field.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;

public abstract class OptionBinding extends androidx.databinding.ViewDataBinding {

    /** variables */
    @Bindable
    protected app.events.TwoButtonDialog dialog;

    public OptionBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setDialog(app.events.TwoButtonDialog dialog);

    public app.events.TwoButtonDialog getDialog() {
        return dialog;
    }

}
