/*
 * Binds one LocaleOption row for a RedecodingCountryDialog to a single TextView: the option's
 * displayName as text, plus a highlighted or plain style chosen by enabled. Setters store the
 * value, OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots the bits and
 * updates only the text, style or listener those bits call for. A click passes the option to the
 * dialog's onSelect callback and dismisses the dialog.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.RedecodingCountryDialog;
import callback.ClickListener;
import app.model2.LocaleOption;
import app.textutil.AppTextUtils;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OptionItemBinding extends DialogBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 item, 0x2 handler, 0x4 enabled, 0x8 full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView mboundView0;

    public final View.OnClickListener mCallback35;

    public OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root is the TextView itself, so mboundView0 is also the root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        TextView tv = (TextView) bindings[0];
        tv.setTag(null);
        mboundView0 = tv;
        root.setTag(R.id.dataBinding, this);
        mCallback35 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public void setItem(@Nullable LocaleOption Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // The value is stored in enabled, which drives the styling in executeBindings.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable RedecodingCountryDialog Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        String boundtitle = null;
        int selectedColorGrayscaleSg_1_900ColorPrimarySb_600 = 0;
        Drawable selectedAppTextUtilsGetDrawableMboundView0ContextSelectedRIco_select_sbl = null;
        LocaleOption item = this.item;
        Boolean selected = this.enabled;
        Integer selectedSelectedInt01 = null;
        boolean selectedSafeUnboxEnabled = false;
        // Mask 0x9: item changed or full rebind. A null item leaves the text null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.displayName
                    boundtitle = item.displayName;
                }
        }
        // Mask 0xc: enabled changed or full rebind. A null enabled unboxes to false and gets the
        // plain style.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(enabled)
                selectedSafeUnboxEnabled = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedSafeUnboxEnabled) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedSafeUnboxEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read enabled ? 1 : 0
                selectedSelectedInt01 = (selectedSafeUnboxEnabled) ? 1 : 0;
                // read enabled ? @color/primary_sb_600 : @color/grayscale_sg_1_900
                selectedColorGrayscaleSg_1_900ColorPrimarySb_600 = ((selectedSafeUnboxEnabled) ? (getColorFromResource(mboundView0, R.color.primary_sb_600)) : (getColorFromResource(mboundView0, R.color.grayscale_sg_1_900)));

                // read enabled ? AppTextUtils.getDrawable(mboundView0.context, R.drawable.ico_select_sbl) : null
                selectedAppTextUtilsGetDrawableMboundView0ContextSelectedRIco_select_sbl = ((selectedSafeUnboxEnabled) ? (AppTextUtils.getDrawable(mboundView0.getContext(), R.drawable.ico_select_sbl)) : (null));
        }
        // Example: enabled true gives color primary_sb_600, the ico_select_sbl drawable at the
        // start and style 1 (Typeface.BOLD). False or null gives grayscale_sg_1_900, a null
        // drawable and style 0 (Typeface.NORMAL).
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setDrawableStart(this.mboundView0, selectedAppTextUtilsGetDrawableMboundView0ContextSelectedRIco_select_sbl);
            this.mboundView0.setTextColor(selectedColorGrayscaleSg_1_900ColorPrimarySb_600);
            if (selectedSelectedInt01 != null) {
                // selectedSelectedInt01 is assigned whenever this mask holds, so the style is set
                // here. A null family lets TextView pick the default typeface for that style.
                this.mboundView0.setTypeface(null, selectedSelectedInt01);
            }
        }
        // The listener is attached once per full rebind. onClick reads item and handler when
        // clicked, so it needs no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, boundtitle);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // Both values are read at click time; without a handler the click does nothing.
        LocaleOption item = this.item;
        RedecodingCountryDialog dialog = this.handler;
        if (dialog != null) {
            // choosing the option that is already current does nothing
            if (RedecodingCountryDialog.defaultCountry != item) {
                // The callback is optional; the dialog is dismissed whether or not it is set.
                Function1 onItemSelected = dialog.onSelect;
                if (onItemSelected != null) {
                    onItemSelected.invoke(item);
                }
                dialog.dismiss();
            }
        }
    }

}
