/*
 * Binds an update notification dialog with two buttons, both routed through one onClick by source
 * id. Only the full-rebind bit of the dirty mask has an effect, and that effect is to attach the
 * two listeners. Setting the item just records it, and the handlers read it when a click arrives.
 * Source 1 shows a toast, stores the current time in the user preferences, runs the optional
 * dismiss callback and dismisses the dialog; source 2 opens the app's store listing.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import callback.ClickListener;
import app.events.UpdateNotificationDialog;
import app.prefs.PrefKey;
import app.prefs.UserPrefs;
import app.textutil.AppTextUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UpdateDialogBinding extends ItemBinding2 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final Button storeButton;
    @NonNull
    public final Button updateButton;
    // listeners
    public final View.OnClickListener updateButtonListener;
    public final View.OnClickListener storeButtonListener;

    public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes or id map: the three slots hold the root LinearLayout at 0, the update
        // button at 1 and the store button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.storeButton = (Button) bindings[2];
        this.storeButton.setTag(null);
        this.updateButton = (Button) bindings[1];
        this.updateButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        updateButtonListener = new ClickListener(this, 1);
        storeButtonListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-rebind bit, replacing the all-ones value that
                // the field initializer sets once the superclass constructor returns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable UpdateNotificationDialog Item) {
        this.item = Item;
        synchronized(this) {
            // executeBindings reacts only to 0x2, so setting the item rebinds no view. The click
            // handlers read this.item at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.storeButton.setOnClickListener(storeButtonListener);
            this.updateButton.setOnClickListener(updateButtonListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        UpdateNotificationDialog item = this.item;

    switch(sourceId) {
        case 1: {
            // A click before setItem, or after the item is cleared, does nothing.
            if (item != null) {
                AppTextUtils.showToast(item.getString(R.string.notiUpdate4));
                ((UserPrefs) item.prefs.getValue()).putLong(PrefKey.UPDATE_NOTI_DATE_LONG, new Date().getTime());
                // The callback runs before item.dismiss(), and is skipped when none is set.
                Function0<Unit> itemDismissCallback = item.dismissCallback;
                if (itemDismissCallback != null) {
                    itemDismissCallback.invoke();
                }
                item.dismiss();
            }
            break;
        }
        case 2: {
            if (item != null) {
                Activity activity = item.requireActivity();
                // open the store app, falling back to the web page
                try {
                    // First tries a market-scheme details URI for this package; if no app can
                    // handle it, the same listing is opened as a web page over https.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
            break;
        }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
