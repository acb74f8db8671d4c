/*
 * Abstract base for a layout binding that exposes a count TextView and holds a boxed Integer
 * count, whose setter each subclass provides.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView countView;
    /**
     * Because count is boxed it may be null. getCount returns the value last stored by a
     * subclass's setCount.
     */
    @Bindable
    protected Integer count;

    public TextViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
    }

    public abstract void setCount(@Nullable Integer count);

    public Integer getCount() {
        return count;
    }
}
