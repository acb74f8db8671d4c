/*
 * Binds a bottom sheet that shows either a free-plan download message or a no-remaining-outbound
 * message, with dismiss and upgrade buttons. setFragment stores the fragment, and executeBindings
 * observes its live free-plan Boolean as local field 0. It picks the message string from that
 * value and, on a full refresh, wires both buttons. Value changes come back through onFieldChange,
 * mark bit 0x1 and cause another pass. Button clicks route through two numbered ClickListeners
 * into onClick, which acts on whichever fragment is set at click time.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.NoRemainedOutboundBottomFragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import callback.ClickListener;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoRemainedOutboundBinding2 extends NoRemainedOutboundBinding implements ClickListener.ClickHandler {
    
    public final TextView messageText;
    
    public final Button dismissButton;
    
    public final Button upgradeButton;
    
    public final View.OnClickListener upgradeListener;
    
    public final View.OnClickListener dismissListener;
    
    /**
     * Bits: 0x1 live value changed, 0x2 fragment replaced, 0x4 full refresh; -1 marks everything
     * pending until the first pass.
     */
    public long dirtyFlags = -1L;
    
    public NoRemainedOutboundBinding2(DataBindingComponent bindingComponent, View root) {
        // Four tagged views: index 0 is the root layout, 1 the message, 2 the dismiss button and 3
        // the upgrade button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    
    private NoRemainedOutboundBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.messageText = ((TextView) bindings[1]);
        this.messageText.setTag(null);
        this.dismissButton = ((Button) bindings[2]);
        this.dismissButton.setTag(null);
        this.upgradeButton = ((Button) bindings[3]);
        this.upgradeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.upgradeListener = new ClickListener(this, 2);
        this.dismissListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Only 0x4 is set, and every mask below includes it, so the message, listeners and stroke
        // color are all reapplied.
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentLiveIsFreePlanDownload((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeFragmentLiveIsFreePlanDownload(androidx.lifecycle.MutableLiveData FragmentLiveIsFreePlanDownload, int fieldId) {
        // Only field id 0, a new LiveData value, counts; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setFragment(NoRemainedOutboundBottomFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners, then schedules a pass that switches observation to the new
        // fragment.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and reset the bits under the lock, so changes raised during this pass schedule
            // a further one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoRemainedOutboundBottomFragment fragment = this.fragment;
        long liveIsFreePlanDownloadDirty = dirtyFlags & 0x7L;
        String messageTextResourcesGetString = null;
        if (liveIsFreePlanDownloadDirty != 0L) {
            LiveData FragmentLiveIsFreePlanDownload = fragment != null ? fragment.getLiveIsFreePlanDownload() : null;
            // Re-targets observation to the current fragment's LiveData; a null fragment removes
            // it.
            updateLiveDataRegistration(0, FragmentLiveIsFreePlanDownload);
            // A null fragment, a null LiveData or a null value all give false.
            boolean fragmentLiveIsFreePlanDownloadBoolean = ViewDataBinding.safeUnbox(FragmentLiveIsFreePlanDownload != null ? (Boolean) FragmentLiveIsFreePlanDownload.getValue() : null);
            if (liveIsFreePlanDownloadDirty != 0L) {
                dirtyFlags |= fragmentLiveIsFreePlanDownloadBoolean ? 0x10L : 0x8L;
            }
            Resources messageTextResources;
            int messageId;
            // True selects freePlanDownLoad, and false or null selects noRemainedOutbound; both
            // are read from the message view's resources.
            if (fragmentLiveIsFreePlanDownloadBoolean) {
                messageTextResources = messageText.getResources();
                messageId = R.string.freePlanDownLoad;
            } else {
                messageTextResources = messageText.getResources();
                messageId = R.string.noRemainedOutbound;
            }
            messageTextResourcesGetString = messageTextResources.getString(messageId);
        }
        // Same mask as the computation above, so the message is never set to the null default.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, messageTextResourcesGetString);
        }
        // Listeners and the dismiss button's stroke color are applied once per full refresh.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.dismissButton.setOnClickListener(dismissListener);
            ViewExtensions.setStrokeColor(this.dismissButton, ViewDataBinding.getColorFromResource(dismissButton, R.color.primary_sb_500));
            this.upgradeButton.setOnClickListener(upgradeListener);
        }
    }
    
    @Override
    public final void onClick(int id, View callbackArg_0) {
        switch (id) {
            case 1: {
                // Dismiss needs only the bottom-sheet base type; the fragment is read at click
                // time, and a null one is ignored.
                BottomSheetDialogFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismiss();
                }
                break;
            }
            case 2: {
                NoRemainedOutboundBottomFragment fragment = this.fragment;
                if (fragment != null) {
                    // The upgrade action is left entirely to the fragment.
                    fragment.onClickPlanUpgrade();
                }
                break;
            }
        }
    }
}
