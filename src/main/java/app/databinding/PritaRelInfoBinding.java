/*
 * Abstract data-binding base with no view fields of its own, only a bindable PritaRelInfoActivity;
 * subclasses implement setActivity, and getActivity returns the stored reference, null if nothing
 * has been assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelInfoActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PritaRelInfoBinding extends ViewDataBinding {

    @Bindable
    protected PritaRelInfoActivity activity;

    public PritaRelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(PritaRelInfoActivity activity);

    public PritaRelInfoActivity getActivity() {
        return activity;
    }
}
