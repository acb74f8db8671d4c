/*
 * Holds one @Bindable BottomContactSettingFragment named data. Subclasses store it through the
 * abstract setData, and getData returns the stored value unchanged.
 */
package app.databinding;

import app.contacts.BottomContactSettingFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    @Bindable
    protected BottomContactSettingFragment data;

    public DetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(BottomContactSettingFragment Data);

    public BottomContactSettingFragment getData() {
        return data;
    }

}
