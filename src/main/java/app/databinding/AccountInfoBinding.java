/*
 * Declares the data binding contract for a layout bound to an AccountInfoActivity. The activity is
 * held as a bindable property that a subclass stores through the abstract setter.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AccountInfoBinding extends ViewDataBinding {

    @Bindable
    protected AccountInfoActivity accountInfoActivity;

    public AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations assign the protected field below, so the getter returns null until this has
     * been called.
     */
    public abstract void setAccountInfoActivity(AccountInfoActivity accountInfoActivity);

    public AccountInfoActivity getAccountInfoActivity() {
        return accountInfoActivity;
    }
}
