/*
 * Declares the data binding contract for a layout bound to an IdentityVerificationFragment. The
 * fragment is kept as a bindable property that a subclass stores through the abstract setter, and
 * the getter returns null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.listeners.IdentityVerificationFragment;

public abstract class DetailFragmentBinding extends ViewDataBinding {

    @Bindable
    protected IdentityVerificationFragment detailFragment;

    public DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDetailFragment(IdentityVerificationFragment detailFragment);

    public IdentityVerificationFragment getDetailFragment() {
        return detailFragment;
    }
}
