/*
 * Binds a layout whose only mapped view is an ImageView, which is handed to the parent binding.
 * There are no bound variables, so the dirty flags only record whether the first binding pass is
 * still pending.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemBinding extends ImageViewBinding {

    public long mDirtyFlags = -1L;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called inside the super call because Java allows no statement before it;
        // index 0 of the one-slot array is the ImageView.
        super(bindingComponent, root, 0, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        imageView.setTag(null);

        // Storing this binding on the root lets the library return it for this view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags, and hasPendingBindings then reports
        // false.
        synchronized (this) {
            // Reset the dirty flags; nothing is bound here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark a single pending pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
