/*
 * Holds one @Bindable CallingPartViewData as data. The subclass stores it through setData, and
 * getData returns the stored value.
 */
package app.databinding;

import app.model3.CallingPartViewData;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding4 extends ViewDataBinding {

    @Bindable
    protected CallingPartViewData data;

    public DialogBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(CallingPartViewData Data);

    public CallingPartViewData getData() {
        return data;
    }

}
