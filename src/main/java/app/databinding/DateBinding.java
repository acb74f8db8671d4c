/*
 * setDate stores the date, raises bit 1 and asks for a rebind, and executeBindings then writes the
 * formatted text into the root TextView, the only view this binding maps.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.textutil.DateFormatsKt;

import java.util.Date;

/**
 * Shows one date as text formatted by DateFormatsKt.formatDateWeek. Dirty bits: 1 date, 2 initial
 * pass.
 */
public class DateBinding extends DateFieldBinding {

    public final TextView mboundView0;
    /**
     * Every bit starts set; the invalidateAll call in the constructor narrows this to bit 2.
     */
    public long mDirtyFlags = -1L;

    public DateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root TextView in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date date = this.date;
        // Mask 3 is bit 1 or bit 2, so both a new date and the first pass reformat the text. The
        // date goes to formatDateWeek unchanged, even when it is null.
        final long dirtyFlagsAndData = dirtyFlags & 3;
        if (dirtyFlagsAndData != 0) {

                this.mboundView0.setText(DateFormatsKt.formatDateWeek(date));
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
            // Bit 2 alone is enough to force the text to be written, because mask 3 includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setDate or invalidateAll causes a rebind.
        return false;
    }

    @Override
    public void setDate(Date Date) {
        this.date = Date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
