/*
 * Abstract data-binding base for a layout with one confirm button, holding a bindable label string
 * and a nullable Boolean enabled flag. Subclasses implement both setters, and the getters only
 * return the protected fields, which nothing in this class writes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ConfirmButtonBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Hands the binding component, root and local field count to ViewDataBinding and keeps the
     * button view.
     */
    public ConfirmButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }

    public abstract void setLabel(@Nullable String Label);

    public String getLabel() {
        return label;
    }

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public Boolean getEnabled() {
        return enabled;
    }

    @NonNull
    public final Button confirmButton;
    // variables
    @Nullable
    @Bindable
    protected Boolean enabled;
    @Nullable
    @Bindable
    protected String label;
}
