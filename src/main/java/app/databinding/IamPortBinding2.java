/*
 * Binds a layout whose only bound view is a WebView and puts no data into it: setActivity ignores
 * its argument, and executeBindings only clears the dirty flags. The constructor maps one view and
 * passes index 0 to the superclass as the WebView. It then tags the root with this binding and
 * requests an initial rebind.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.IamPortActivity;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IamPortBinding2 extends IamPortBinding {

    public long mDirtyFlags = -1L;

    public IamPortBinding2(DataBindingComponent object, View constructor) {
        // mapBindings is asked for one view, so index 0 is the only entry; it must be the WebView
        // or the cast throws.
        super(object, constructor, 0, (WebView) ViewDataBinding.mapBindings(object, constructor, 1, null, null)[0]);
        webView.setTag(null);

        constructor.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setActivity(IamPortActivity activity) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing is bound, so the flag value matters only to hasPendingBindings until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound; clearing the flags is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
