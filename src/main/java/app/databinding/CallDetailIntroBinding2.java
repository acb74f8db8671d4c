/*
 * Fills one page of the call-detail intro sheet from a
 * CallDetailIntroBottomSheetFragment.PageCallDetailIntro: an icon, a title and a body text, each
 * given as a resource id. setPage ORs in bit 0x1 and invalidateAll sets 0x2. executeBindings reads
 * the page and writes all three views whenever either bit is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailIntroBottomSheetFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.textutil.AppTextUtils;

public class CallDetailIntroBinding2 extends CallDetailIntroBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    // variables
    public long mDirtyFlags = -1L;

    public CallDetailIntroBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged views come back in bindings[0..3]; the root LinearLayout at index 0 only has
        // its tag cleared and is not kept as a field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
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
        // field pageImgRes
        int pageImgRes = 0;
        // field pageTitle
        int pageTitle = 0;
        // field viewModel
        CallDetailIntroBottomSheetFragment.PageCallDetailIntro viewModel = this.page;
        // field pageContent
        int pageContent = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null page all three ids stay 0, and those zeros are still written to the
            // views.
            if (viewModel != null) {
                // read field pageTitle
                pageTitle = viewModel.getTitle();
                // read field pageImgRes
                pageImgRes = viewModel.getImgRes();
                // read field pageContent
                pageContent = viewModel.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppTextUtils.setImageResourceId(this.iconView, pageImgRes);
            // The getters return ints, so setText(int) treats them as string resource ids.
            this.titleView.setText(pageTitle);
            this.contentView.setText(pageContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing, since mask 0x3 covers both bits and nothing pending
            // is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPage(@Nullable CallDetailIntroBottomSheetFragment.PageCallDetailIntro ViewModel) {
        this.page = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 7 is announced before the rebind is scheduled.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }
}
