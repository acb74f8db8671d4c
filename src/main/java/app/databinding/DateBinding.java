package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.textutil.DateFormats;

import java.util.Date;

/**
 * Shows one date as text formatted by DateFormats.formatDateWeek. Dirty bits: 1 date, 2 initial
 * pass.
 */
public class DateBinding extends DateFieldBinding {

    public final TextView mboundView0;
    public long mDirtyFlags = -1L;

    public DateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date date = mDate;
        // 3 = date (1) | initial pass (2). The text is therefore also written on the first pass,
        // when the date may still be null and is passed on as null.
        final long dirtyFlagsAndData = dirtyFlags & 3;
        if (dirtyFlagsAndData != 0) {

                this.mboundView0.setText(DateFormats.formatDateWeek(date));
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDate(Date Date) {
        this.mDate = Date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        r();
    }
}
