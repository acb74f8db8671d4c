/*
 * Abstract base binding for a toggle layout; it exposes the container LinearLayout and two
 * bindable flags, enabled and visible, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    public final LinearLayout container;
    /**
     * Both flags are primitive booleans, so they read false until set.
     */
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean visible;

    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
    }

    public abstract void setVisible(boolean Visible);

    public boolean getVisible() {
        return visible;
    }

    public abstract void setEnabled(boolean Enabled);

    public boolean getEnabled() {
        return enabled;
    }
}
