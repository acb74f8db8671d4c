/*
 * Binds the switch usage tip layout: a single button whose tap calls onClickOk on the bound
 * SwitchUsageTipFragment, which is held in the viewModel field. The button's listener and stroke
 * color are applied once, on the initial pass. setViewModel only stores the fragment, because
 * onClick reads it when the tap happens. Dirty bits: 1 fragment, 2 initial pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.SwitchUsageTipFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.textutil.ViewExtensions;

public class SwitchUsageTipBinding extends UsageTipBinding implements ClickListener.ClickHandler {

    public final Button mboundView1;
    public final View.OnClickListener mCallback163;
    public long mDirtyFlags = -1L;

    public SwitchUsageTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slot 1 is the button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback163 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int state, View clicked) {
        // Read when the tap happens, so a fragment set after binding is used; with no fragment
        // set, the tap does nothing.
        SwitchUsageTipFragment viewModel = this.viewModel;
        // viewModel.onClickOk
        boolean viewModelNotNull = (viewModel != null) ? true : false;
        if (viewModelNotNull) {
            viewModel.onClickOk();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 is tested here, so a later setViewModel does not reapply the listener or the
        // color. The stroke color is resolved from primary_sb_400 against the button's context.
        if ((dirtyFlags & 2) != 0) {

                this.mboundView1.setOnClickListener(mCallback163);
                ViewExtensions.setStrokeColor(this.mboundView1, ViewDataBinding.getColorFromResource(this.mboundView1, R.color.primary_sb_400));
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
            // Bit 2 is the only bit executeBindings tests, so this is what makes the first pass
            // set up the button.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SwitchUsageTipFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
