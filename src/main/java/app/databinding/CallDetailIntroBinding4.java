/*
 * Binds a call-detail intro bottom sheet layout whose single button shows the label of the
 * fragment's current page and forwards clicks to that fragment. Setting the fragment, or a change
 * in its current-page LiveData, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings() then takes and clears those bits under the lock and refreshes only the parts
 * they cover. The pager and tab views are only located here and handed to the superclass, and the
 * button's click comes back to onClick() through a ClickListener.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailIntroBottomSheetFragment;
import ai.prirolix.switch_android.ui.call.detail.CallDetailIntroBottomSheetFragment.PageCallDetailIntro;
import app.textutil.ViewExtensions;
import callback.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class CallDetailIntroBinding4 extends CallDetailIntroBinding3 implements ClickListener.ClickHandler {
    /**
     * Maps the vp and tabLayout view ids to slots 2 and 3 of the array mapBindings fills, so the
     * constructor can pass those views to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback26;
    public long mDirtyFlags;
    public final Button mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    public CallDetailIntroBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root LinearLayout, 1 the button, 2 the pager, 3 the tab layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CallDetailIntroBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the current-page LiveData that executeBindings() registers.
        super(bindingComponent, root, 1, (TabLayout) bindings[3], (ViewPager2) bindings[2]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback26 = new ClickListener(this, 1);
        // Replaces the all-ones start value with only the first-bind bit 4 and schedules the first
        // executeBindings().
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
            // Bit 4 means a full bind; bit 1 is a current-page change and bit 2 a new fragment.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentLiveCurrentPage((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentLiveCurrentPage(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only marks the page as stale; the button text is read again on the next
            // executeBindings().
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFragment(CallDetailIntroBottomSheetFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        LiveData<PageCallDetailIntro> fragmentLiveCurrentPage;
        PageCallDetailIntro fragmentLiveCurrentPageGetValue;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallDetailIntroBottomSheetFragment fragment2 = this.fragment;
        int fragmentLiveCurrentPageGetValueButton2 = 0;
        // Mask 7 covers bits 1, 2 and 4, so the page is read on the first bind, after
        // setFragment() and after each LiveData change; for example flags 2 give 2 & 7 = 2 and
        // this block runs, while the listener block below (mask 4) is skipped.
        if ((mDirtyFlags & 7) != 0) {
            if (fragment2 != null) {
                fragmentLiveCurrentPage = fragment2.getLiveCurrentPage();
            } else {
                fragmentLiveCurrentPage = null;
            }
            // Registering even a null LiveData moves the slot-0 observer to the current fragment's
            // page, so later changes reach onFieldChange(0, ...) and set bit 1.
            updateLiveDataRegistration(0, fragmentLiveCurrentPage);
            if (fragmentLiveCurrentPage != null) {
                fragmentLiveCurrentPageGetValue = (PageCallDetailIntro) fragmentLiveCurrentPage.getValue();
            } else {
                fragmentLiveCurrentPageGetValue = null;
            }
            if (fragmentLiveCurrentPageGetValue != null) {
                fragmentLiveCurrentPageGetValueButton2 = fragmentLiveCurrentPageGetValue.getButton();
            }
        }
        if ((mDirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback26);
            ViewExtensions.setStrokeColor(this.mboundView1, getColorFromResource(this.mboundView1, R.color.primary_sb_500));
        }
        if ((mDirtyFlags & 7) != 0) {
            // The int from getButton() goes to the TextView.setText(int) overload, which treats it
            // as a string resource id; it stays 0 when there is no fragment, LiveData or page
            // value.
            this.mboundView1.setText(fragmentLiveCurrentPageGetValueButton2);
        }
    }

    @Override
    public final void onClick(int i, View v) {
        // Reads the fragment at click time rather than bind time, so the latest setFragment()
        // wins; with a single callback the id i is not checked, and the page passed to onClickNext
        // may be null when the LiveData holds no value.
        CallDetailIntroBottomSheetFragment fragment = this.fragment;
        if (fragment != null) {
            LiveData<PageCallDetailIntro> fragmentLiveCurrentPageGetFragmentLiveCurrentPage = fragment.getLiveCurrentPage();
            if (fragmentLiveCurrentPageGetFragmentLiveCurrentPage != null) {
                fragment.onClickNext((PageCallDetailIntro) fragmentLiveCurrentPageGetFragmentLiveCurrentPage.getValue());
            }
        }
    }
}
