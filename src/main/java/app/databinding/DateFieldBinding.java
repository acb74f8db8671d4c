/*
 * Abstract binding base that holds a bindable date; subclasses supply setDate, and getDate returns
 * whatever was last stored in the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

public abstract class DateFieldBinding extends ViewDataBinding {
    @Bindable
    protected Date date;

    public DateFieldBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDate(Date date);

    public Date getDate() {
        return date;
    }
}
