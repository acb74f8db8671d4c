/*
 * Binds a card dialog layout (a CardView root, an icon image and two buttons) to a
 * NotiTwoButtonDialogFragment item. The item's titleText LiveData is observed as local field 0.
 * onFieldChange marks bit 0x1, setItem marks 0x2 and invalidateAll sets 0x4. executeBindings
 * re-reads the LiveData when any of those bits is set and passes its value to loadImageUrl for the
 * icon. Click listeners are attached only on the 0x4 pass and call back into onClick. There, ids
 * 1, 2 and 3 decide whether onCancel, onConfirm or neither runs before dismiss.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import callback.ClickListener;
import ui2.NotiTwoButtonDialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class DialogCardBinding extends ItemBinding implements ClickListener.ClickHandler {

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ImageView iconImage;
    public final Button positiveButton;
    public final Button negativeButton;
    public final View.OnClickListener iconClickListener;
    public final View.OnClickListener positiveClickListener;
    public final View.OnClickListener negativeClickListener;

    public DialogCardBinding(DataBindingComponent bindings, View parent) {
        this(bindings, parent, ViewDataBinding.mapBindings(bindings, parent, 4, null, null));
    }

    private DialogCardBinding(DataBindingComponent bindings, View parent, Object[] objectArr) {
        // The 1 passed to the superclass is the number of observed local fields; only field 0, the
        // titleText LiveData, is used.
        super(bindings, parent, 1);
        ((CardView) objectArr[0]).setTag(null);
        this.iconImage = (ImageView) objectArr[1];
        this.iconImage.setTag(null);
        this.positiveButton = (Button) objectArr[2];
        this.positiveButton.setTag(null);
        this.negativeButton = (Button) objectArr[3];
        this.negativeButton.setTag(null);

        parent.setTag(R.id.dataBinding, this);
        // In executeBindings, this id-2 listener goes on positiveButton, the id-3 listener on
        // negativeButton and the id-1 listener on iconImage. So the positive button confirms, the
        // negative button only dismisses and tapping the icon cancels.
        this.iconClickListener = new ClickListener(this, 2);
        this.positiveClickListener = new ClickListener(this, 3);
        // Id 1 runs onCancel, id 2 runs onConfirm, id 3 only dismisses; see onClick.
        this.negativeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int propertyId) {
        boolean changed = false;
        // Only local field 0 is observed; any other id is ignored and schedules no rebind.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData titleText = (androidx.lifecycle.MutableLiveData) obj;
        // Only property id 0, the LiveData value change, marks bit 0x1; other ids return false and
        // trigger no rebind.
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which also falls inside the 0x7 mask, so the next pass both attaches
            // the listeners and re-reads titleText.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(NotiTwoButtonDialogFragment item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-read titleText from the new item and move the
            // LiveData observation over to it.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    // callbacks implementations
    @Override
    public final void onClick(int viewId, View view) {
        // Each case copies the item once and does nothing when it is null. Cases 1 and 2 invoke
        // their optional callback before dismiss is called; case 3 only dismisses.
        switch(viewId) {
            case 3:
                // localize variables for thread safety
                // item
                NotiTwoButtonDialogFragment item = this.item;
                // item != null
                boolean booleanItemNull = (item) != (null);
                if (booleanItemNull) {
                    item.dismiss();
                }
                break;
            case 1:
                // localize variables for thread safety
                // item
                NotiTwoButtonDialogFragment notiTwoButtonDialogFragment = this.item;
                // item != null
                boolean booleanNotiTwoButtonDialogFragmentNull = (notiTwoButtonDialogFragment) != (null);
                if (booleanNotiTwoButtonDialogFragmentNull) {
                    Function0<Unit> onCancel = notiTwoButtonDialogFragment.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    notiTwoButtonDialogFragment.dismiss();
                }
                break;
            case 2:
                // localize variables for thread safety
                // item
                NotiTwoButtonDialogFragment uiTwoButtonDialogFragment = this.item;
                // item != null
                boolean booleanUiTwoButtonDialogFragmentNull = (uiTwoButtonDialogFragment) != (null);
                if (booleanUiTwoButtonDialogFragmentNull) {
                    Function0<Unit> onConfirm = uiTwoButtonDialogFragment.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                    uiTwoButtonDialogFragment.dismiss();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        NotiTwoButtonDialogFragment item = this.item;
        java.lang.String itemTitleText = null;
        androidx.lifecycle.LiveData<java.lang.String> itemTitleTextGetValue = null;

        // Any of bits 0x1, 0x2 or 0x4 re-reads titleText. For example, setItem gives 0x2, and 0x2
        // & 0x7 is nonzero, so the new item's LiveData is registered and its current value read.
        if ((dirtyFlags & 0x7L) != 0) {
            // batch finished
            if (item != null) {
                // read item.titleText
                itemTitleTextGetValue = item.titleText;
            }

            // This runs even when the item is null, so local field 0 always tracks the current
            // item's LiveData; per the data binding library, a null argument drops the
            // observation.
            updateLiveDataRegistration(0, itemTitleTextGetValue);


            if (itemTitleTextGetValue != null) {
                // read item.titleText.getValue()
                itemTitleText = itemTitleTextGetValue.getValue();
            }
        }
        // Listeners are attached only on a full invalidate; a new item or a title change keeps the
        // listeners already set.
        if ((dirtyFlags & 0x4L) != 0) {
            // batch finished
            this.iconImage.setOnClickListener(this.negativeClickListener);
            this.positiveButton.setOnClickListener(this.iconClickListener);
            this.negativeButton.setOnClickListener(this.positiveClickListener);
        }
        // A null item, LiveData or value passes null to loadImageUrl.
        if ((dirtyFlags & 0x7L) != 0) {
            // batch finished
            app.textutil.AppTextUtils.loadImageUrl(this.iconImage, itemTitleText);
        }
    }
        /* flag mapping
            flag 0 (0x1L): item.titleText
            flag 1 (0x2L): item
            flag 2 (0x4L): null
        flag mapping end*/
    //end

}
