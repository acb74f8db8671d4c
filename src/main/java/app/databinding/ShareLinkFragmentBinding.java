/*
 * Binds the share-link panel of a call detail screen to a CallDetailShareLinkFragment, whose
 * Boolean LiveData decides whether the link is shared. That one value drives the switch's checked
 * state and the copy button's enabled state, text colour, background tint and icon tint. The
 * switch writes back into the LiveData through checkedListener. The LiveData observer registered
 * under local id 0 then marks the binding dirty, so the button follows. Clicks on the link image
 * and the copy button reach the fragment through two ClickListener ids.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailShareLinkFragment;
import callback.ClickListener;
import app.textutil.ViewExtensions;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ShareLinkFragmentBinding extends CallDetailShareLinkBinding implements ClickListener.ClickHandler {

    /**
     * Maps ids of views that carry no binding tag to slots 4 to 7, so mapBindings can find the
     * title, link layout, link text and content views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView linkImageView;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final TextView tvuiUtilsCopyLink;
    // dirty flags: 0x1 liveCheckLink, 0x2 shareLinkFragment, 0x4 invalidate all
    public long dirtyFlags = -1L;

    public ShareLinkFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1 the link image, 2 the switch, 3 the copy button, and 4 to 7
        // taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ShareLinkFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the LiveData registered in executeBindings.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[5],
                (SwitchCompat) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.linkImageView = (ImageView) bindings[1];
        this.linkImageView.setTag(null);
        this.tvuiUtilsCopyLink = (TextView) bindings[3];
        this.tvuiUtilsCopyLink.setTag(null);
        this.shareSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 cancels through the link image and id 2 copies the link. checkedListener is already
        // assigned at this point, because field initializers run before the rest of the
        // constructor body.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, @NonNull View view) {
        // Each case reads the fragment at click time and ignores the click when none is set.
        switch (sourceId) {
            case 2: {
                @Nullable
                final CallDetailShareLinkFragment shareLinkFragment = this.shareLinkFragment;
                final boolean shareLinkFragmentJavaLangObjectNull = (shareLinkFragment) != null;

                if (shareLinkFragmentJavaLangObjectNull) {
                    shareLinkFragment.onClickLinkCopy();
                }
                break;
            }
            case 1: {
                @Nullable
                final CallDetailShareLinkFragment shareLinkFragment = this.shareLinkFragment;
                final boolean shareLinkFragmentJavaLangObjectNull = (shareLinkFragment) != null;

                if (shareLinkFragmentJavaLangObjectNull) {
                    shareLinkFragment.onClickCancel();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        final CallDetailShareLinkFragment shareLinkFragment = this.shareLinkFragment;
        boolean liveDataBooleanJavaLangObjectNull = false;
        int textColor = 0;
        int backgroundTint = 0;

        // Any bit triggers a fresh read: 0x1 for a LiveData change, 0x2 for a new fragment, 0x4
        // for invalidate-all.
        if ((dirtyFlags & 0x7L) != 0) {

            LiveData liveData = null;
            if (shareLinkFragment != null) {
                // read shareLinkFragment.getLiveCheckLink()
                liveData = shareLinkFragment.getLiveCheckLink();
            }
            updateLiveDataRegistration(0, liveData);
            // A missing LiveData or a null value unboxes to false, which leaves the button
            // disabled and the switch unchecked.
            liveDataBooleanJavaLangObjectNull = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);

            if ((dirtyFlags & 0x7L) != 0) {
                if (liveDataBooleanJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: true gives grayscale_sg_1_100 text on a primary_sb_600 tint; false gives
            // grayscale_sg_1_600 text on a grayscale_sg_1_200 tint.
            textColor = ViewDataBinding.getColorFromResource(this.tvuiUtilsCopyLink, (liveDataBooleanJavaLangObjectNull ? R.color.grayscale_sg_1_100 : R.color.grayscale_sg_1_600));
            backgroundTint = ViewDataBinding.getColorFromResource(this.tvuiUtilsCopyLink, (liveDataBooleanJavaLangObjectNull ? R.color.primary_sb_600 : R.color.grayscale_sg_1_200));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensions.setOnClickListenerWrapped(this.linkImageView, this.mCallback1);
            ViewExtensions.setOnClickListenerWrapped(this.tvuiUtilsCopyLink, this.mCallback2);
            // Only the inverse listener is installed, with no plain checked-change listener. It
            // runs on every change of the switch's checked state.
            CompoundButtonBindingAdapter.setListeners(this.shareSwitch, null, this.checkedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // View.setBackgroundTintList exists only from API 21, so older builds keep the default
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvuiUtilsCopyLink.setBackgroundTintList(ColorStateList.valueOf(backgroundTint));
            }
            this.tvuiUtilsCopyLink.setEnabled(liveDataBooleanJavaLangObjectNull);
            this.tvuiUtilsCopyLink.setTextColor(textColor);
            // tint the compound drawables with the text colour
            Drawable[] compoundDrawablesRelative = this.tvuiUtilsCopyLink.getCompoundDrawablesRelative();
            // The relative array holds the start, top, end and bottom drawables, with null for
            // sides that have none, so each entry is checked before tinting.
            for (Drawable drawable : compoundDrawablesRelative) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
                }
            }
            // Keeps the switch in line with the LiveData when the value changes from somewhere
            // other than the switch.
            CompoundButtonBindingAdapter.setChecked(this.shareSwitch, liveDataBooleanJavaLangObjectNull);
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
        // Replaces pending bits with 0x4, which both masks in executeBindings include.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeShareLinkFragmentLiveCheckLink((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setShareLinkFragment(@Nullable CallDetailShareLinkFragment ShareLinkFragment) {
        // Sets 0x2; the next pass re-registers the observer against the new fragment's LiveData.
        this.shareLinkFragment = ShareLinkFragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    // writes the switch state back into the fragment's live data
    @NonNull
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean shareSwitchJavaLangObjectIsChecked = ShareLinkFragmentBinding.this.shareSwitch.isChecked();
            final CallDetailShareLinkFragment shareLinkFragment = ShareLinkFragmentBinding.this.shareLinkFragment;
            final boolean shareLinkFragmentJavaLangObjectNull = (shareLinkFragment) != null;

            if (shareLinkFragmentJavaLangObjectNull) {
                final MutableLiveData<Boolean> liveData = shareLinkFragment.getLiveCheckLink();
                final boolean liveDataJavaLangObjectNull = (liveData) != null;
                if (liveDataJavaLangObjectNull) {
                    liveData.setValue(shareSwitchJavaLangObjectIsChecked);
                }
            }
        }
    };

    private boolean onChangeShareLinkFragmentLiveCheckLink(MutableLiveData<Boolean> ShareLinkFragmentLiveCheckLink,
                                                           int fieldId) {
        // Only fieldId 0 sets the LiveData bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        // The slot numbers must match the casts in the private constructor: 4 title, 5 link
        // layout, 6 link text, 7 content.
        ShareLinkFragmentBinding.sViewsWithIds.put(R.id.tvTitle, 4);
        ShareLinkFragmentBinding.sViewsWithIds.put(R.id.layoutLink, 5);
        ShareLinkFragmentBinding.sViewsWithIds.put(R.id.tvLink, 6);
        ShareLinkFragmentBinding.sViewsWithIds.put(R.id.tvContent, 7);
    }
}
