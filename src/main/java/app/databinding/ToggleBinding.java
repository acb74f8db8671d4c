package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes a container and holds two flags, visible and enabled. Both are false until their setters
 * run.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    public final LinearLayout container;
    public boolean mEnabled;
    public boolean mVisible;

    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
    }

    public abstract void setVisible(boolean Visible);

    public abstract void setEnabled(boolean Enabled);
}
