/*
 * Shows a label with the current number, plus a close button that dismisses the dialog held in
 * viewModel. Text and viewModel are inherited fields set through setText and setViewModel, which
 * mark dirty bits and request a rebind. executeBindings then rebuilds the label and, on a full
 * refresh, wires the button. Nothing is observed, so onFieldChange never triggers work.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import callback.ClickListener;
import app.textutil.ViewExtensions;
import app.dialogs.VersionInfoDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CurrentNumberBinding extends ItemStringBinding implements ClickListener.ClickHandler {
    
    public final TextView currentNumberText;
    
    public final Button closeButton;
    
    public final View.OnClickListener closeListener;
    
    /**
     * Bits: 0x1 text set, 0x2 view model set, 0x4 full refresh; -1 leaves all of them pending at
     * first.
     */
    public long dirtyFlags = -1L;
    
    public CurrentNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    
    private CurrentNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.currentNumberText = ((TextView) bindings[1]);
        this.currentNumberText.setTag(null);
        this.closeButton = ((Button) bindings[2]);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.closeListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final void onClick(int id, View callbackArg_0) {
        // There is only one listener, so the id is ignored; the dialog is read at click time, and
        // a null one is skipped.
        DialogFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.dismiss();
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        String textResourcesGetString = null;
        // 0x5 covers a new text or a full refresh; the view model bit does not touch the label.
        long textDirty = dirtyFlags & 0x5L;
        if (textDirty != 0L) {
            // The resource string and the text are joined with no separator, and a null text
            // becomes the word null through string concatenation.
            textResourcesGetString = currentNumberText.getResources().getString(R.string.current) + text;
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.currentNumberText, textResourcesGetString);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.closeButton.setOnClickListener(closeListener);
            // The stroke color is applied once per full refresh, together with the listener.
            ViewExtensions.setStrokeColor(this.closeButton, ViewDataBinding.getColorFromResource(closeButton, R.color.primary_sb_500));
        }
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
        requestRebind();
    }
    
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(VersionInfoDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so this rebind changes no view; the new
            // dialog takes effect because onClick reads the field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
