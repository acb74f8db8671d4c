package app.databinding;

import android.view.View;

/**
 * Base binding for a layout whose only variable is option, set through setOption.
 */
public abstract class OptionBinding extends androidx.databinding.ViewDataBinding {

    /** variables */
    public app.events.TwoButtonDialog option;

    public OptionBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setOption(app.events.TwoButtonDialog option);

}
