/*
 * Concrete binding for the card-registration web layout. The constructor maps the single WebView
 * from the root, hands it to CardRegisterWebBinding, tags the root with this binding and then
 * calls invalidateAll() to request the first pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Nothing is observed and no view is updated: executeBindings() only clears the flags.
 */
public class IamPortCardRegisterBinding extends CardRegisterWebBinding {

    public long dirtyFlags = -1L;

    public IamPortCardRegisterBinding(DataBindingComponent bindingComponent, View root) {

        // Zero local fields means there is no LiveData slot, which is why onFieldChange() can
        // always return false.
        super(bindingComponent, root, 0,
                (WebView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used; it keeps hasPendingBindings() reporting pending work until executeBindings() clears
            // it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setActivity(IamPortCardRegisterActivity activity) {

    }

}
