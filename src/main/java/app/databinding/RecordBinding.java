/*
 * Abstract data-binding base that holds a bindable CallForwardingSettingFragment under the name
 * record, with no bound views; a subclass implements setRecord.
 */
package app.databinding;

import app.login.listeners.CallForwardingSettingFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecordBinding extends ViewDataBinding {

    @Bindable
    protected CallForwardingSettingFragment record;

    public RecordBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getRecord reads the protected field, which stays null until an implementation of this setter
     * assigns it.
     */
    public abstract void setRecord(CallForwardingSettingFragment record);

    public CallForwardingSettingFragment getRecord() {
        return record;
    }
}
