/*
 * Binds the action button on a billing screen. The button is shown or hidden by the activity's
 * consentState LiveData, and a click opens a web view for a fixed external link. The bits are 0x1
 * for a consentState change, 0x2 for a new activity and 0x4 for a full refresh. setActivity and
 * LiveData notifications set bits and request a rebind, and executeBindings applies them. LiveData
 * slot 0 is registered again on every pass, so the binding observes the consentState of whichever
 * activity is current.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;
import callback.ClickListener;
import app.model2.ExternalLink;
import app.textutil.ViewExtensions;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class InAppBillingBinding5 extends InAppBillingBinding4 implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    @NonNull
    public final Button actionButton;

    // Listener Stub Proxies
    @NonNull
    public final View.OnClickListener actionClickListener;

    public InAppBillingBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the local field count: one LiveData slot, consentState, which onFieldChange
        // maps back to bit 0x1.
        super(bindingComponent, root, 1);

        // Index 0 is the root LinearLayout and 1 is the action button; the size 2 covers both.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);

        ((LinearLayout) bindings[0]).setTag(null);
        actionButton = (Button) bindings[1];
        actionButton.setTag(null);

        // Storing this binding on the root lets the library return it for this view later.
        root.setTag(R.id.dataBinding, this);

        // Listeners
        actionClickListener = new ClickListener(this, 1);

        // Schedules the first pass, which attaches the listener and computes visibility.
        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // activity
        InAppBillingActivity model = this.activity;
        // model != null
        boolean modelJavaLangObjectNull = model != null;
        // The activity is read at click time, and with none set a click is ignored. Otherwise a
        // navigator built from the activity starts the web view for ExternalLink.decreeJp.
        if (modelJavaLangObjectNull) {

            new ActivityNavigator(model, null).toWebView(ExternalLink.decreeJp).start();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            // Copy out current dirty flags and then reset to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Compute local variables based on dirty flags.
        // activity
        InAppBillingActivity activity = this.activity;
        // activityConsentState
        LiveData<Boolean> activityConsentState = null;
        // activity == null
        boolean modelJavaLangObjectNull = (activity) == (null);
        // activity.consentState.value
        Boolean activityConsentStateD = null;
        // activityConsentStateDBoolean
        boolean activityConsentStateDBoolean = false;
        // usageBoolean
        int usageBoolean = 0;

        // 7 covers all three bits, so any change recomputes the button's visibility.
        if ((dirtyFlags & 7) != 0) {

            if (!modelJavaLangObjectNull) {
                // activity.consentState
                activityConsentState = activity.consentState;
            }
            // When the activity or its consentState is null, null is registered, which drops the
            // observer on any earlier LiveData so it no longer triggers rebinds.
            updateLiveDataRegistration(0, activityConsentState);

            // A null LiveData, a value that was never set and false all end as false after
            // safeUnbox, and false hides the button.
            if (activityConsentState != null) {
                // activity.consentState.value
                activityConsentStateD = activityConsentState.getValue();
            }

            // activityConsentStateDBoolean = unboxed activityConsentStateD
            activityConsentStateDBoolean = ViewDataBinding.safeUnbox(activityConsentStateD);
            if ((dirtyFlags & 7) != 0) {
                if (activityConsentStateDBoolean) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // For example, a consentState holding true gives VISIBLE; false, null or no activity
            // gives GONE, which also removes the button from layout.
            if ((dirtyFlags & 7) != 0) {
                // activityConsentStateDBoolean ? VISIBLE : GONE
                usageBoolean = (activityConsentStateDBoolean) ? View.VISIBLE : View.GONE;
            }
        }

        // The listener and stroke color never change, so they are applied only on the full-refresh
        // bit, which the first pass carries.
        if ((dirtyFlags & 4) != 0) {
            // actionButton.setOnClickListener
            this.actionButton.setOnClickListener(this.actionClickListener);
            // setStrokeColor(view, color)
            ViewExtensions.setStrokeColor(actionButton, ViewDataBinding.getColorFromResource(actionButton, R.color.grayscale_2_sg_2_300));
        }
        // Uses the same mask as the computation above, so the button never receives the default 0
        // without a recomputation.
        if ((dirtyFlags & 7) != 0) {
            // actionButton.setVisibility
            this.actionButton.setVisibility(usageBoolean);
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
            // Only 0x4 is set, but mask 7 includes it, so the next pass still registers the
            // LiveData and computes visibility.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the number given to updateLiveDataRegistration for consentState.
                return onChangeActivityConsentState(object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityConsentState(Object activityObj, int fieldId) {
        // A LiveData value change arrives with field id 0. Any other id returns false and marks
        // nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable InAppBillingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x2 is in mask 7, so a new activity re-registers its consentState and recomputes
            // visibility.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

}
