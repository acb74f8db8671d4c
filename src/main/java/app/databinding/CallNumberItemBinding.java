/*
 * Binds one list row to a contact group: the row shows the group's name and count string, takes a
 * selected look from a Boolean flag, and passes row clicks to a fragment. Each setter stores its
 * variable, sets that variable's dirty bit and requests a rebind. executeBindings then copies and
 * clears the bits and updates only the views whose bits are set. The bits are 0x1 for productItem,
 * 0x2 for enabledFlag, 0x4 for billingStatus and 0x8 for a full refresh.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import callback.ClickListener;
import app.contacts.ContactsFragment;
import app.model3.ContactGroup;
import app.textutil.ViewExtensions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallNumberItemBinding extends ViewModelHolderBinding implements ClickListener.ClickHandler {

    /**
     * Starts at -1 so that every bit is set until the constructor's invalidateAll narrows it to
     * 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sharpCountText;

    // Listener Stub Proxies
    @NonNull
    public final View.OnClickListener clickListener;

    public CallNumberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // mapBindings walks the inflated tree and returns the bound views by index: 0 is the root
        // LinearLayout, 1 the name text and 2 the count text. The size 3 must cover the highest
        // index read below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);

        rootLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag drops the marker the layout used so mapBindings could find that
        // view.
        rootLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        sharpCountText = (TextView) bindings[2];
        sharpCountText.setTag(null);

        // Storing this binding on the root lets the library hand back the same binding object for
        // this view later.
        root.setTag(R.id.dataBinding, this);

        // Listeners
        clickListener = new ClickListener(this, 1);

        // Runs last, once all views and the listener exist; it only schedules the first pass,
        // which attaches the listener and loads all values.
        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // billingStatus
        ContactsFragment model = this.billingStatus;
        // model != null
        boolean modelJavaLangObjectNull = model != null;
        // The fragment is read when the click happens, so a new billingStatus takes effect without
        // any view update. With no fragment set, the click does nothing; otherwise the current
        // productItem, possibly null, is handed to selectGroup.
        if (modelJavaLangObjectNull) {

            model.selectGroup(this.productItem);
        }
    }

    @Override
    public void executeBindings() {
        // Callback id 1 is the only one, so sourceId is not checked in onClick.
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass adds its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            // Copy out current dirty flags and then reset to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Compute local variables based on dirty flags.
        // productItem
        ContactGroup productItem = this.productItem;
        // productItem != null
        boolean productItemJavaLangObjectNull = productItem != null;
        // enabledFlag
        Boolean enabledFlag = this.enabledFlag;
        // booleanObjectUnboxed
        boolean booleanObjectUnboxed = false;
        // productItem.name
        String productItemName = null;
        // productItem.sharpCountString
        String productItemSharpCountString = null;

        // 9 is 0x8|0x1, so the texts are recomputed on a full refresh or a new productItem. A null
        // item leaves both strings null, which clears both text views below.
        if ((dirtyFlags & 9) != 0) {

            if (productItemJavaLangObjectNull) {
                // productItem.name
                productItemName = productItem.getName();
            }
            if (productItemJavaLangObjectNull) {
                // productItem.sharpCountString
                productItemSharpCountString = productItem.getSharpCountString();
            }
        }

        // 10 is 0x8|0x2. safeUnbox turns a null flag into false, so an unset flag shows the row
        // unselected.
        if ((dirtyFlags & 10) != 0) {
            // enabledFlag
            booleanObjectUnboxed = ViewDataBinding.safeUnbox(enabledFlag);
        }

        // The listener object never changes, so it is attached only on the full-refresh bit, which
        // the first pass always carries.
        if ((dirtyFlags & 8) != 0) {
            // rootLayout.setOnClickListener
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        // The same unboxed value drives the row and both of its texts, so their selected styling
        // always matches.
        if ((dirtyFlags & 10) != 0) {
            // setSelectedState(view, isSelected)
            ViewExtensions.setSelectedState(rootLayout, booleanObjectUnboxed);
        }
        if ((dirtyFlags & 10) != 0) {
            // setSelectedState(view, isSelected)
            ViewExtensions.setSelectedState(nameText, booleanObjectUnboxed);
        }
        if ((dirtyFlags & 10) != 0) {
            // setSelectedState(view, isSelected)
            ViewExtensions.setSelectedState(sharpCountText, booleanObjectUnboxed);
        }
        if ((dirtyFlags & 9) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(nameText, productItemName);
        }
        if ((dirtyFlags & 9) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(sharpCountText, productItemSharpCountString);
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
            mDirtyFlags = 8;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setProductItem(@Nullable ContactGroup productItem) {
        this.productItem = productItem;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // notifyPropertyChanged tells property listeners about the new value; the views themselves
        // change only when the scheduled rebind runs.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setBillingStatus(@Nullable ContactsFragment billingStatus) {
        this.billingStatus = billingStatus;
        synchronized (this) {
            // 0x4 is in no mask in executeBindings, so the rebind this requests changes no view.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

}
