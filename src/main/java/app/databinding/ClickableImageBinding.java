/*
 * Binds a single clickable image, the layout root, so that a click asks the contacts fragment to
 * show its search dialog. The listener is attached once, on the full rebind. The fragment is read
 * only when the click happens, so setting a new item changes no view.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import callback.ClickListener;
import app.contacts.ContactsFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableImageBinding extends DataItemBinding implements ClickListener.ClickHandler
{
    public final ImageView mboundView0;
    public final View.OnClickListener mCallback7;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind; the constructor's invalidateAll replaces the
     * -1 start value with 2.
     */
    public long mDirtyFlags = -1L;

    public ClickableImageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 1, null, null);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if (((long) dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback7);
        }
    }

    @Override
    public void setItem(ContactsFragment item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners of property id 18 are notified before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        // The click id is not checked, since only one listener exists, and nothing happens until
        // setItem has supplied a fragment.
        ContactsFragment item = this.item;
        boolean fieldExists = item != null;

        if (fieldExists) {
            item.showSearchDialog();
        }
    }
}
