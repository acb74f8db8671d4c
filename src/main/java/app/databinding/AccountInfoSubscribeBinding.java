/*
 * Abstract data-binding base that holds a bindable AccountInfoSubscribeActivity and exposes the
 * layout's title TextView; a concrete subclass supplies setActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AccountInfoSubscribeBinding extends ViewDataBinding {

    @Bindable
    protected AccountInfoSubscribeActivity activity;
    /**
     * Assigned once in the constructor from the view the caller passes in, and final, so it stays
     * the same view for the binding's life.
     */
    public final TextView titleView;

    public AccountInfoSubscribeBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * getActivity reads the protected field directly, so it returns null until something assigns
     * it.
     */
    public abstract void setActivity(AccountInfoSubscribeActivity activity);

    public AccountInfoSubscribeActivity getActivity() {
        return activity;
    }
}
