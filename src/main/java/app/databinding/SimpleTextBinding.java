/*
 * Binds one TextView to a ChattingBootData item, copying the item's text and background resource
 * onto it. setItem sets bit 0x1 and invalidateAll sets 0x2; executeBindings rewrites both view
 * properties whenever either bit is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import app.model3.ChattingBootData;
import app.textutil.ViewExtensions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SimpleTextBinding extends SingleItemBinding {

    // dirty flags: 0x1 label, 0x2 invalidate all
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView textView;

    public SimpleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound slots: 0 the root LinearLayout and 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        final ChattingBootData label = this.item;
        @Nullable
        String labelText = null;
        int labelBackgroundResource = 0;

        // 0x3 means item or invalidate-all; both properties are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            final boolean labelJavaLangObjectNull = (label) != null;
            // With no item, the text is set to null and the background resource passed is 0.
            if (labelJavaLangObjectNull) {
                // read label.text
                labelText = label.getText();
                // read label.backgroundResource
                labelBackgroundResource = label.getBackgroundResource();
            }

            TextViewBindingAdapter.setText(this.textView, labelText);
            ViewExtensions.setBackgroundDrawableRes(this.textView, labelBackgroundResource);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; executeBindings reads the current item whichever bit is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable ChattingBootData Label) {
        // The view changes only on the next executeBindings after requestRebind, not during this
        // call.
        this.item = Label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
