/*
 * Abstract base binding whose only bindable value, item, is an AlarmOffDialog; a subclass supplies
 * setItem, and getItem returns the stored dialog.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialogs.AlarmOffDialog;

public abstract class ItemBinding4 extends ViewDataBinding {

    @Bindable
    protected AlarmOffDialog item;

    public ItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setItem(AlarmOffDialog Item);

    public AlarmOffDialog getItem() {
        return item;
    }
}
