/*
 * Shows one notice, read from the activity's selectedNotice LiveData, in the notice detail layout.
 * Dirty bit 1 marks that LiveData, bit 2 the activity and bit 4 a full rebind. executeBindings
 * clears the flags under the lock and re-reads and re-registers the LiveData when any of the three
 * is set. On a full rebind it also installs styling and two click listeners. onFieldChange turns a
 * change in slot 0 back into bit 1, which starts the next pass.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.notices.NoticesDetailActivity;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Date;

import app.model4.Notice;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;

public class NoticesDetailBinding2 extends NoticesDetailBinding
        implements ClickListener.ClickHandler {

    public final Button actionButton;
    public final FrameLayout mboundView0;
    public final CoordinatorLayout mboundView1;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public NoticesDetailBinding2(DataBindingComponent parent, View boundView) {
        // The 1 is the number of LiveData slots observed. Only slot 0, selectedNotice, is used.
        super(parent, boundView, 1);
        Object[] bindings = ViewDataBinding.mapBindings(parent, boundView, 7, null, null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        boundView.setTag(ai.prirolix.switch_android.R.id.dataBinding, this);
        // Id 1 is attached to mboundView3 and id 2 to actionButton.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Both ids do the same thing: a bound activity is finished, otherwise the click is ignored.
     * Other ids are ignored too.
     */
    @Override
    public final void onClick(int clickId, View view) {
        boolean isTrue = false;
        if (clickId != 1) {
            if (clickId == 2) {
                NoticesDetailActivity noticesDetailActivity = this.activity;
                if (noticesDetailActivity != null) {
                    isTrue = true;
                }
                if (isTrue) {
                    noticesDetailActivity.finish();
                }
            }
        } else {
            NoticesDetailActivity noticesDetailActivity2 = this.activity;
            if (noticesDetailActivity2 != null) {
                isTrue = true;
            }
            if (isTrue) {
                noticesDetailActivity2.finish();
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str2;
        Date date;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoticesDetailActivity noticesDetailActivity = this.activity;
        String title = null;
        // Mask 7 covers a notice change, a new activity and a full rebind. Because the LiveData
        // lives on the activity, setting the activity must re-register slot 0 against its
        // selectedNotice.
        if ((j & 7) != 0) {
            LiveData liveData = noticesDetailActivity != null ? noticesDetailActivity.selectedNotice : null;
            updateLiveDataRegistration(0, liveData);
            Notice.Notices notice = liveData != null ? (Notice.Notices) liveData.getValue() : null;
            // A null activity, an empty LiveData or a null notice leaves title, content and date
            // null, and those nulls are written to the views as they are.
            if (notice != null) {
                str2 = notice.getContent();
                title = notice.getTitle();
                date = notice.getCreatedAt();
            } else {
                date = null;
                str2 = null;
            }
        } else {
            date = null;
            str2 = null;
        }
        // In this class only invalidateAll sets bit 4, so padding, toolbar colour, listeners, link
        // handling and the button stroke are applied once per full rebind.
        if ((j & 4) != 0) {
            ViewExtensions.applyStatusBarPadding(this.mboundView0);
            CoordinatorLayout coordinatorLayout = this.mboundView1;
            ViewExtensions.setToolbarColor(coordinatorLayout, ViewDataBinding.getColorFromResource(coordinatorLayout, ai.prirolix.switch_android.R.color.grayscale_sg_1_100));
            this.mboundView3.setOnClickListener(this.mCallback1);
            Intrinsics.checkNotNullParameter(this.mboundView5, "<this>");
            // LinkMovementMethod makes links inside the HTML content respond to taps.
            this.mboundView5.setMovementMethod(LinkMovementMethod.getInstance());
            this.mboundView5.setClickable(true);
            this.actionButton.setOnClickListener(this.mCallback2);
            Button button = this.actionButton;
            ViewExtensions.setStrokeColor(button, ViewDataBinding.getColorFromResource(button, ai.prirolix.switch_android.R.color.primary_sb_500));
        }
        if ((j & 7) != 0) {
            this.collapsingToolbar.setTitle(title);
            UiUtils.setRelativeTime(this.mboundView4, date);
            UiUtils.setHtmlText(this.mboundView5, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * fieldId 0 means the whole LiveData value changed. That sets bit 1 and returns true, so a
     * rebind is requested. Any other slot or field id returns false.
     */
    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        boolean isCompatible = false;
        if (index != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                isCompatible = true;
            }
        }
        return isCompatible;
    }

    /**
     * Bit 2 lies inside mask 7 but outside 4. For example, j = 2 gives j & 7 = 2 and j & 4 = 0, so
     * the new activity's notice is read while the listeners are not reinstalled.
     */
    @Override
    public void setActivity(NoticesDetailActivity noticesDetailActivity) {
        this.activity = noticesDetailActivity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
