/*
 * Binds a text label and a nullable enabled flag onto one button, choosing the button's text color
 * and background from the flag. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, then updates only the
 * view properties whose bits are set. Bit 0x4 means a full rebind; the constructor sets it through
 * invalidateAll, so the first pass applies everything.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ButtonBinding extends ConfirmButtonBinding {

    /**
     * Pending-change bits, guarded by synchronizing on this: 0x1 label, 0x2 enabled, 0x4 full
     * rebind. The field starts with every bit set, but the constructor's invalidateAll replaces
     * that with 0x4 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, and slot 0 is the button cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed here, so changes arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x4 bit alone is enough because both masks in
                // executeBindings (0x6 and 0x5) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(java.lang.String Label) {
        // The field is written before the flag is set, so the next pass, which reads this.label
        // after clearing the flags, sees the new value.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because this binding registers no observed fields, so every
        // notification is declined with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int confirmButtonJavaLangBooleanEnabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100 = 0;
        java.lang.String label = this.label;
        android.graphics.drawable.Drawable confirmButtonAppTextUtilsGetDrawableConfirmButtonContextRectRadius24Stroke = null;
        boolean enabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100Confirm = false;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean enabledEnabledBoolean = null;

        // Runs when enabled changed or on a full rebind. Example: after setLabel alone the
        // snapshot is 0x1, and 0x1 & 0x6 is 0, so color and background are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                enabledEnabledBoolean = enabled;
                // A null Boolean leaves the flag false, so null is styled the same as disabled.
                if (enabledEnabledBoolean != null) { enabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100Confirm = enabledEnabledBoolean;}
            if((dirtyFlags & 0x6L) != 0) {
                if(enabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100Confirm) {
                        // These bits only mark the chosen branch in the local copy; mDirtyFlags is
                        // not touched.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read enabled ? @color/grayscale_sg_1_100 : @color/black101010
                confirmButtonJavaLangBooleanEnabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100 = enabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100Confirm ? androidx.databinding.ViewDataBinding.getColorFromResource(confirmButton, R.color.grayscale_sg_1_100) : androidx.databinding.ViewDataBinding.getColorFromResource(confirmButton, R.color.black101010);


                // read enabled ? @drawable/rect_radius_24_sb700 : @drawable/rect_radius_24_stroke
                confirmButtonAppTextUtilsGetDrawableConfirmButtonContextRectRadius24Stroke = enabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100Confirm ? app.textutil.AppTextUtils.getDrawable(confirmButton.getContext(), R.drawable.rect_radius_24_sb700) : app.textutil.AppTextUtils.getDrawable(confirmButton.getContext(), R.drawable.rect_radius_24_stroke);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Background and text color come from the same flag, so they always match one branch.
            // True gives rect_radius_24_sb700 with grayscale_sg_1_100; false or null gives
            // rect_radius_24_stroke with black101010.
            this.confirmButton.setBackground(confirmButtonAppTextUtilsGetDrawableConfirmButtonContextRectRadius24Stroke);
            this.confirmButton.setTextColor(confirmButtonJavaLangBooleanEnabledConfirmButtonAndroidColorBlackConfirmButtonAndroidColorGrayscaleSg1100);
        }
        // 0x5 means label changed or full rebind; a null label is still handed to the adapter.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
