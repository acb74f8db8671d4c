/*
 * Binds one unsubscribe-reason row made of a container, a checkbox, a label and the inherited
 * reasonInput EditText, driven by a ReasonItem, an enabled flag and the activity. Setters and the
 * LiveData observer OR bits into dirtyFlags under a lock and request a rebind: 0x1 for the typed
 * text, 0x2 for reason, 0x4 for enabled, 0x8 for activity and 0x10 for everything. executeBindings
 * takes and clears those bits, then updates only the views whose mask matches. Taps on the
 * container or the checkbox reach onClick and forward the current reason to the activity, while
 * typed text flows back into reason.liveEditText through inverseTextListener.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import app.model2.WithdrawalReason;
import app.textutil.ViewExtensions;
import callback.ClickListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class UnsubscribeReasonBinding2 extends UnsubscribeReasonBinding implements ClickListener.ClickHandler {

    // views
    public final LinearLayout mboundView0;
    public final CheckBox mboundView1;
    public final TextView mboundView2;
    // click listeners
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;

    // State variable
    public long dirtyFlags = -1L;

    /**
     * mapBindings collects four views from the root, and the private constructor casts each one by
     * its index, 0 to 3.
     */
    public UnsubscribeReasonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are looked up once and handed over, so the superclass gets its EditText first
    private UnsubscribeReasonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single LiveData slot, id 0, used by
        // updateLiveDataRegistration and onFieldChange; bindings[3] becomes the superclass's
        // reasonInput.
        super(bindingComponent, root, 1
                , (EditText) bindings[3]
        );
        reasonInput.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Storing the binding on the root under the dataBinding id tag lets later lookups from
        // that view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceId values onClick dispatches on.
        this.mCallback19 = new ClickListener(this, 1);
        this.mCallback20 = new ClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass fills every view and wires
        // every listener.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10; every mask in executeBindings() includes 0x10, so the next pass
     * rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x10 left by the constructor before the
        // first pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the liveEditText LiveData registered in executeBindings; no other slot
        // exists, so any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeReasonLiveEditText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeReasonLiveEditText(androidx.lifecycle.MutableLiveData<String> ReasonLiveEditText, int fieldId) {
        // Only fieldId 0 sets bit 0x1; under mask 0x13 that refreshes the input text, but since
        // 0x1 is outside 0x12 the label is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Bit 0x4 falls only under mask 0x14, so a new enabled value changes the input's
        // visibility and the checkbox state and nothing else.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setReason(UnsubscribeReasonActivity.ReasonItem reason) {
        // Bit 0x2 matches masks 0x13 and 0x12, so the LiveData registration, the input text and
        // the label are all refreshed for the new item.
        this.reason = reason;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Activity is only read at click time, so bit 0x8 triggers no view update in executeBindings().
     */
    @Override
    public void setActivity(UnsubscribeReasonActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Copying and clearing the flags under the lock means a setter that runs during this pass
     * leaves its bit for the next pass instead of losing it. Example: after setReason alone the
     * flags are 0x2, so the 0x13 and 0x12 blocks run and the 0x14 and 0x10 blocks are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> reasonLiveEditText = null;
        java.lang.String reasonLiveEditTextGetValue = null;
        WithdrawalReason reasonReason = null;
        ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity.ReasonItem reason = this.reason;
        int reasonReasonTextRes = 0;
        Boolean enabled = this.enabled;
        boolean enabledJavaLangObjectNull = false;

        if ((dirtyFlags & 0x13L) != 0) {

                // read reason.liveEditText
                reasonLiveEditText = (reason != null) ? reason.liveEditText : null;
                // Re-registering slot 0 on each reason change moves observation from any previous
                // item's LiveData to the new one.
                updateLiveDataRegistration(0, reasonLiveEditText);
                // read reason.liveEditText.getValue()
                reasonLiveEditTextGetValue = (reasonLiveEditText != null) ? reasonLiveEditText.getValue() : null;

            if ((dirtyFlags & 0x12L) != 0) {

                    // read reason.reason
                    reasonReason = (reason != null) ? reason.reason : null;
                    // read reason.reason.textRes
                    reasonReasonTextRes = (reasonReason != null) ? reasonReason.textRes : 0;
            }
        }
        // safeUnbox maps a null enabled to false, so an unset flag hides the input and leaves the
        // box unchecked.
        if ((dirtyFlags & 0x14L) != 0) {

                // read ViewDataBinding.safeUnbox(enabled)
                enabledJavaLangObjectNull = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(enabledJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // This block also runs on bit 0x1, so text written back by inverseTextListener comes
            // back here; the library adapter does not rewrite text equal to what the view already
            // shows.
            TextViewBindingAdapter.setText(this.reasonInput, reasonLiveEditTextGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The input is VISIBLE when enabled is true and GONE otherwise, and the checkbox
            // mirrors that same value.
            this.reasonInput.setVisibility(((enabledJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, enabledJavaLangObjectNull);
        }
        // This setup runs only while bit 0x10 is set, that is after invalidateAll: it applies the
        // stroke color, attaches the text watcher that feeds inverseTextListener, and hooks up
        // both click listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewExtensions.setStrokeColor(this.reasonInput, getColorFromResource(reasonInput, R.color.grayscale_2_sg_2_100));
            TextViewBindingAdapter.setTextWatcher(this.reasonInput, null, null, null, inverseTextListener);
            this.mboundView0.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The value is passed as a resource id, and it stays 0 when reason or its
            // WithdrawalReason is null.
            this.mboundView2.setText(reasonReasonTextRes);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // Select Reason
        if(sourceId == 1) {

            // Source 1 is the container tap; reason and activity are read at click time, and
            // nothing happens while no activity is set.
            boolean activityJavaLangObjectNull = false;
            // Reason
            ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity.ReasonItem reason = this.reason;
            // Activity
            UnsubscribeReasonActivity activity = this.activity;

            activityJavaLangObjectNull = (activity) != (null);

        if(activityJavaLangObjectNull) {

                activity.selectReason(reason);
            }
        }
        else if(sourceId == 2) {

            // Source 2, the checkbox, makes the same selectReason call, so either tap selects this
            // item's reason.
            boolean activityJavaLangObjectNull = false;
            // Reason
            ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity.ReasonItem reason = this.reason;
            // Activity
            UnsubscribeReasonActivity activity = this.activity;

            activityJavaLangObjectNull = (activity) != (null);

        if(activityJavaLangObjectNull) {

                activity.selectReason(reason);
            }
        }
    }
    /**
     * Runs when reasonInput's text changes and copies the text into reason.liveEditText, doing
     * nothing when either reason or its LiveData is null; through the slot 0 registration, that
     * setValue comes back as bit 0x1 and a rebind of the input text.
     */
    public InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Reason.liveEditText.value
            //         is Reason.liveEditText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reasonInput);
            // localize variables for thread safety
            // reason != null
            boolean reasonJavaLangObjectNull = false;
            // reason
            ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity.ReasonItem reason = UnsubscribeReasonBinding2.this.reason;
            // reason.liveEditText != null
            boolean reasonLiveEditTextJavaLangObjectNull = false;
            // reason.liveEditText
            androidx.lifecycle.MutableLiveData<java.lang.String> reasonLiveEditText = null;

            reasonJavaLangObjectNull = (reason) != (null);
            if (reasonJavaLangObjectNull) {

                reasonLiveEditText = reason.liveEditText;

                reasonLiveEditTextJavaLangObjectNull = (reasonLiveEditText) != (null);
                if (reasonLiveEditTextJavaLangObjectNull) {

                    reasonLiveEditText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
}
