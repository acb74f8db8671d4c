/*
 * Binds the country-selection completion screen to a SelectCountryCompleteActivity in the
 * inherited activity field. The activity's numberData LiveData is shown in a text view, and taps
 * on the icon and message views finish the activity. The number is observed under registration id
 * 0, whose changes arrive through onFieldChange() as bit 0x1. setActivity() sets 0x2 and the
 * initial pass sets 0x4, and all three bits lead executeBindings() to reread and reshow the
 * number. Click listeners and status-bar padding are applied on the initial pass only.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.number.SelectCountryCompleteActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import callback.ClickListener;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

public class SelectCountryCompleteBinding2 extends SelectCountryCompleteBinding implements ClickListener.ClickHandler {

    /**
     * animationView has no binding tag, so its id is mapped to slot 4 of the bindings array for
     * mapBindings to fill.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animationView, 4);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback17;

    public SelectCountryCompleteBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 slots: tagged views at 0 to 3 and the id-mapped animation view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectCountryCompleteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed-field slot for activity.numberData; the animation, image and
        // text views are handed up to the base class.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[4], (ImageView) bindings[1]
                , (TextView) bindings[3]);
        // icon and message are inherited fields set by the super call; their tags are cleared like
        // those of the local views.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback18 = new ClickListener(this, 2);
        // Source id 1 belongs to the icon and id 2 to the message view, as executeBindings()
        // attaches them.
        mCallback17 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-binding bit is set. The 0x7 mask in executeBindings() covers it, so the first
            // pass reads numberData.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityNumberData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityNumberData(androidx.lifecycle.MutableLiveData ActivityNumberData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the number bit 0x1; other ids return false and request no
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectCountryCompleteActivity activity = this.activity;
        // 0x7 covers numberData, activity and initial. For example, setActivity() sets 0x2, and
        // 0x2 & 0x7 is nonzero, so the new activity's number is read and the observer moves to its
        // LiveData.
        long numberDirty = dirtyFlags & 0x7L;
        String activityNumberDataGetValue = null;
        if (numberDirty != 0L) {
            // read activity.numberData
            LiveData activityNumberData;
            if (activity != null) {
                activityNumberData = activity.numberData;
            } else {
                activityNumberData = null;
            }
            // With no activity, the slot is registered with null and the text view receives null.
            updateLiveDataRegistration(0, activityNumberData);
            if (activityNumberData != null) {
                activityNumberDataGetValue = (String) activityNumberData.getValue();
            }
        }
        // Listeners and padding are applied only on the initial pass. The listeners read activity
        // at click time, so setActivity() does not need them reapplied.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.icon.setOnClickListener(mCallback17);
            ViewExtensions.applyStatusBarPadding(this.mboundView0);
            this.message.setOnClickListener(mCallback18);
        }
        if (numberDirty != 0L) {
            // The value is passed as read, null included.
            UiUtils.setFormattedText(this.mboundView2, activityNumberDataGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // The icon (id 1) and the message (id 2) both finish the activity; before
            // setActivity() a tap does nothing.
            case 2: {
                SelectCountryCompleteActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 1: {
                SelectCountryCompleteActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(SelectCountryCompleteActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x2 lies inside the 0x7 number mask but outside the 0x4 setup mask, so only the
            // number is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): activity.numberData
        flag 1 (0x2L): activity
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
