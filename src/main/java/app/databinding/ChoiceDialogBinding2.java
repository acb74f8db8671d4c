/*
 * Wires the two buttons of a cancel-confirmation dialog layout so that the first reports false and
 * the second true to the dialog's resultListener, and either one then dismisses the dialog.
 * Listeners are attached only on the first full bind. The dialog is read from item at click time,
 * so setItem() only records it and schedules a rebind that changes no view.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import app.pritarel.PritaRelCancelDialog;
import callback.ClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function1;

/**
 * Two-button choice for PritaRelCancelDialog. Dirty bits: 1 dialog, 2 first full bind.
 */
public class ChoiceDialogBinding2 extends SingleVariableBinding implements ClickListener.ClickHandler {
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;
    public final Button mboundView1;
    public final Button mboundView2;

    public ChoiceDialogBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: 0 the root LinearLayout, 1 the first button, 2 the second button.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 choose the branch in onClick(), giving false and true respectively.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is bound, so every change notification is declined.
        return false;
    }

    @Override
    public void setItem(PritaRelCancelDialog Dialog) {
        this.item = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll() sets bit 2, so a later setItem() call, which sets bit 1, leaves the
        // listeners as they are.
        if ((j & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void onClick(int i, View v) {
        switch (i) {
            case 1:
                PritaRelCancelDialog context2 = this.item;
                if (context2 != null) {
                    Function1 listener = context2.resultListener;
                    if (listener != null) {
                        // The listener runs before dismiss(), and a null listener still lets the
                        // dialog close.
                        listener.invoke(Boolean.valueOf(false));
                    }
                    context2.dismiss();
                }
                break;
            case 2:
                PritaRelCancelDialog context3 = this.item;
                if (context3 != null) {
                    Function1 listener = context3.resultListener;
                    if (listener != null) {
                        listener.invoke(Boolean.valueOf(true));
                    }
                    context3.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
