/*
 * Abstract data-binding base for the call detail screen with two bindable variables, an activity
 * and a LocaleOption handler. Subclasses supply both setters, and the getters return the protected
 * fields those setters fill.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import app.model2.LocaleOption;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallDetailActivityBinding2 extends ViewDataBinding
{
    @Bindable
    protected CallDetailActivity activity;
    @Bindable
    protected LocaleOption detailHandler;
    
    /**
     * Passes the binding component, root view and local field count unchanged to ViewDataBinding.
     */
    public CallDetailActivityBinding2(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public abstract void setActivity(final CallDetailActivity p0);

    public CallDetailActivity getActivity() {
        return activity;
    }
    
    public abstract void setDetailHandler(final LocaleOption p0);

    public LocaleOption getDetailHandler() {
        return detailHandler;
    }
}
