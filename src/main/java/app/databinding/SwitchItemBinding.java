/*
 * Binds a 23-view layout whose text colours, image tints, background and visibility follow two
 * booleans, visible and enabled. The constructors map the inflated hierarchy into the final view
 * fields, clear their tags and request a first bind. setVisible and setEnabled store the new
 * value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and updates only the groups of views the bits cover. Bit 0x1
 * belongs to visible, 0x2 to enabled and 0x4 to invalidateAll, which covers both groups.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Extends ToggleBinding, from which container and the visible and enabled fields are inherited;
 * this class declares none of the three.
 */
public class SwitchItemBinding extends ToggleBinding  {

    // views
    @NonNull
    public final android.widget.TextView amountText;
    /**
     * Each view field is assigned once in the private constructor from a fixed slot of the mapped
     * array, e.g. amountText from slot 10 and balanceLabel from slot 1; a slot holding a different
     * view type makes the cast throw ClassCastException.
     */
    @NonNull
    public final android.widget.TextView balanceLabel;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView feeText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView headlineText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView refText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Maps the inflated hierarchy under root into an array of 23 slots and hands it to the private
     * constructor. Slots 0 to 22 are each read there, so the count must grow if a bound view is
     * added. The two null arguments pass no included-layout or view-id tables to mapBindings.
     */
    public SwitchItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null));
    }

    /**
     * Slot 0 holds the root LinearLayout, passed up as the superclass's view argument. 0 is passed
     * as the local field count, so no observable object is watched.
     */
    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
        );
        this.amountText = (android.widget.TextView) bindings[10];
        // Clears the tag data binding used to find the view once the reference is captured; every
        // captured view, container included, gets the same treatment.
        this.amountText.setTag(null);
        this.balanceLabel = (android.widget.TextView) bindings[1];
        this.balanceLabel.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[21];
        this.bodyText.setTag(null);
        this.captionText = (android.widget.TextView) bindings[20];
        this.captionText.setTag(null);
        // container is the inherited root view from slot 0, so its tag is cleared here alongside
        // the declared views.
        this.container.setTag(null);
        this.detailText = (android.widget.TextView) bindings[7];
        this.detailText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[8];
        this.extraText.setTag(null);
        this.feeText = (android.widget.TextView) bindings[11];
        this.feeText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[9];
        this.footerText.setTag(null);
        this.headlineText = (android.widget.TextView) bindings[18];
        this.headlineText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[19];
        this.iconImage.setTag(null);
        this.hintText = (android.widget.TextView) bindings[4];
        this.hintText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[5];
        this.infoText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[22];
        this.logoImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[12];
        this.nameText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[15];
        this.noteText.setTag(null);
        this.refText = (android.widget.TextView) bindings[16];
        this.refText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[13];
        this.statusText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[17];
        this.subtitleText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[6];
        this.tagText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[14];
        this.timeText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        // Registers this binding as the root view's tag so the view can later be resolved back to
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so colours and
        // visibility are applied even if neither setter is ever called.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x4, the one bit both masks in executeBindings
     * test. Since 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, the next pass recomputes every colour
     * and the visibility. Any pending 0x1 or 0x2 bits are dropped, but 0x4 covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, read under the same lock the setters and executeBindings
     * use; it turns false once executeBindings has copied and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value before setting bit 0x1 so a bind triggered by the flag already sees it,
     * then notifies property id 4 and asks for a rebind. Calling it twice with the same value
     * still causes a rebind, as no comparison is made.
     */
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same sequence as setVisible for enabled, using bit 0x2 and property id 6; only the colour
     * group is affected, since 0x2 & 0x5 is zero.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0. No id is matched and
     * false is returned for every call, so no field change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies the dirty groups in one pass. Example: after setEnabled(false) the flags are 0x2.
     * 0x2 & 0x5 is 0, so visibility is left alone, while 0x2 & 0x6 is 0x2, so the disabled colours
     * are resolved and written to the text views, the container and, on API 21 or later, both
     * images. After invalidateAll the flags are 0x4 and both groups run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically under the lock; a setter running after this point
        // sets its bit again and so triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vViewGone = 0;
        // The booleans are read after the lock is released, so a pass uses whatever value the
        // setters have stored by then.
        boolean vVisible = this.visible;
        boolean vEnabled = this.enabled;
        int VviewDataBindingGetColorBgColor = 0;
        int VtextViewTextColor = 0;
        int VViewGroupGetColorTextColor = 0;
        int VviewDataBindingGetColorTextColor = 0;
        int VtextViewTextColorSwitchD = 0;
        int vViewModelGetColorTextColor = 0;
        int VtextViewTextColor1 = 0;
        int vContainerViewGetColorTextColor = 0;
        int vImageViewGetColorTextColor = 0;
        int vHeadlineTextColor = 0;
        int vIconImageTint = 0;
        int vHintTextColor = 0;
        int vInfoTextColor = 0;
        int vLogoImageTint = 0;
        int vNameTextColor = 0;
        int vNoteTextColor = 0;
        int vRefTextColor = 0;
        int vStatusTextColor = 0;
        int vSubtitleTextColor = 0;
        int vTagTextColor = 0;
        int vLabelTextColor = 0;
        int vTimeTextColor = 0;
        int vValueTextColor = 0;
        // Mask 0x5 selects the visibility group: bit 0x1 from setVisible or bit 0x4 from
        // invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (vVisible) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // 0x0 equals View.VISIBLE and 0x4 equals View.INVISIBLE, so a hidden container still
            // keeps its space in the layout.
            if(vVisible) {
                    vViewGone = 0x0;
            }
            else {
                    vViewGone = 0x4;
            }
        }
        // Mask 0x6 selects the colour group: bit 0x2 from setEnabled or bit 0x4 from
        // invalidateAll; all colours are recomputed together.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (vEnabled) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000L;
                }
            }

            // Enabled text uses grayscale_sg_1_800 or grayscale_sg_1_100 per view, with a
            // grayscale_2_sg_2_300 container background. The else branch switches those to
            // grayscale_sg_1_600, keypadWhite and grayscale_sg_1_100. Each id is resolved through
            // the given view's context, so it follows that view's theme and configuration.
            if(vEnabled) {
                    VviewDataBindingGetColorBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(amountText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    VtextViewTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(balanceLabel, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    VViewGroupGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(bodyText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    VviewDataBindingGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(captionText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    VtextViewTextColorSwitchD = androidx.databinding.ViewDataBinding.getColorFromResource(container, ai.prirolix.switch_android.R.color.grayscale_2_sg_2_300);
                    vViewModelGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(detailText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    VtextViewTextColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(extraText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vContainerViewGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(feeText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vImageViewGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(footerText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vHeadlineTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(headlineText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vIconImageTint = androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vHintTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(hintText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vInfoTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(infoText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vLogoImageTint = androidx.databinding.ViewDataBinding.getColorFromResource(logoImage, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vNameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(nameText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vNoteTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(noteText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vRefTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(refText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vStatusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(statusText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vSubtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vTagTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tagText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vLabelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(labelText, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vTimeTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(timeText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
                    vValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(valueText, ai.prirolix.switch_android.R.color.grayscale_sg_1_800);
            }
            else {
                    VviewDataBindingGetColorBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(amountText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    VtextViewTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(balanceLabel, ai.prirolix.switch_android.R.color.keypadWhite);
                    VViewGroupGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(bodyText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    VviewDataBindingGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(captionText, ai.prirolix.switch_android.R.color.keypadWhite);
                    VtextViewTextColorSwitchD = androidx.databinding.ViewDataBinding.getColorFromResource(container, ai.prirolix.switch_android.R.color.grayscale_sg_1_100);
                    vViewModelGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(detailText, ai.prirolix.switch_android.R.color.keypadWhite);
                    VtextViewTextColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(extraText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vContainerViewGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(feeText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vImageViewGetColorTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(footerText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vHeadlineTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(headlineText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vIconImageTint = androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, ai.prirolix.switch_android.R.color.keypadWhite);
                    vHintTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(hintText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vInfoTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(infoText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vLogoImageTint = androidx.databinding.ViewDataBinding.getColorFromResource(logoImage, ai.prirolix.switch_android.R.color.keypadWhite);
                    vNameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(nameText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vNoteTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(noteText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vRefTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(refText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vStatusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(statusText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vSubtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vTagTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tagText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vLabelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(labelText, ai.prirolix.switch_android.R.color.keypadWhite);
                    vTimeTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(timeText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
                    vValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(valueText, ai.prirolix.switch_android.R.color.grayscale_sg_1_600);
            }
        }

        // Writes only when the colour group was dirty; the local colour values stay 0 otherwise,
        // which is a fully transparent colour and would blank every view.
        if ((dirtyFlags & 0x6L) != 0) {

            this.amountText.setTextColor(VviewDataBindingGetColorBgColor);
            this.balanceLabel.setTextColor(VtextViewTextColor);
            this.bodyText.setTextColor(VViewGroupGetColorTextColor);
            this.captionText.setTextColor(VviewDataBindingGetColorTextColor);
            // A new ColorDrawable replaces the container's background on each colour pass.
            this.container.setBackground(new ColorDrawable(VtextViewTextColorSwitchD));
            this.detailText.setTextColor(vViewModelGetColorTextColor);
            this.extraText.setTextColor(VtextViewTextColor1);
            this.feeText.setTextColor(vContainerViewGetColorTextColor);
            this.footerText.setTextColor(vImageViewGetColorTextColor);
            this.headlineText.setTextColor(vHeadlineTextColor);
            this.hintText.setTextColor(vHintTextColor);
            this.infoText.setTextColor(vInfoTextColor);
            this.nameText.setTextColor(vNameTextColor);
            this.noteText.setTextColor(vNoteTextColor);
            this.refText.setTextColor(vRefTextColor);
            this.statusText.setTextColor(vStatusTextColor);
            this.subtitleText.setTextColor(vSubtitleTextColor);
            this.tagText.setTextColor(vTagTextColor);
            this.labelText.setTextColor(vLabelTextColor);
            this.timeText.setTextColor(vTimeTextColor);
            this.valueText.setTextColor(vValueTextColor);
            // image tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(ColorStateList.valueOf(vIconImageTint));
                this.logoImage.setImageTintList(ColorStateList.valueOf(vLogoImageTint));
            }
        }
        // Guarded like the colour block, because vViewGone defaults to 0 (visible) and would
        // otherwise unhide the container on a colour-only pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setVisibility(vViewGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
