/*
 * Binds the call error-report screen: an image and a button that cancel, a text box whose contents
 * live in the activity's MutableLiveData, and a send button. setActivity stores the activity and
 * requests a rebind. executeBindings then subscribes to the activity's live content and derives
 * the send button's background, text color and enabled state from whether that text is empty.
 * Typed text is written back through mboundView2globalContentAttrChanged into the LiveData; the
 * resulting change returns through onFieldChange as dirty bit 1 and triggers another pass. Dirty
 * bits: 1 content, 2 activity, 4 initial pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallErrorReportingActivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CallErrorReportingBinding2 extends CallErrorReportingBinding implements ClickListener.ClickHandler {

    public final FrameLayout mboundView0;
    /**
     * The ids given to these listeners (2, 3 and 1) are the states onClick switches on:
     * mCallback23 and mCallback25 both cancel, and mCallback24 sends.
     */
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback25;
    public final ImageView mboundView1;
    public final EditText mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    // Writes the edited text back into the activity's live content
    public InverseBindingListener mboundView2globalContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView2);
            CallErrorReportingActivity activity = CallErrorReportingBinding2.this.activity;
            boolean activityNotNull = (activity != null) ? true : false;
            // If no activity or no live content is bound yet, the typed text is not stored
            // anywhere.
            if (activityNotNull) {
                MutableLiveData<java.lang.String> liveContent = activity.getLiveContent();
                boolean liveContentNotNull = (liveContent != null) ? true : false;
                if (liveContentNotNull) {
                    // setValue updates the LiveData synchronously and must run on the main thread,
                    // which is where TextView watchers are called.
                    liveContent.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * All bits stay set only until the constructor's invalidateAll() call, which leaves just the initial-pass
     * bit.
     */
    public long mDirtyFlags = -1L;

    public CallErrorReportingBinding2(DataBindingComponent bindingComponent, View root) {
        // One local field is reserved for observing the activity's live content.
        super(bindingComponent, root, 1);
        // mapBindings returns five views by slot: 0 the root frame, 1 the image, 2 the text box, 3
        // the cancel button, 4 the send button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new ClickListener(this, 2);
        mCallback24 = new ClickListener(this, 3);
        mCallback25 = new ClickListener(this, 1);
        // Leaves only the initial-pass bit and schedules the first pass, which attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int state, View clicked) {
        // Cases 1 and 2 both call onClickCancel, from the image and the cancel button; case 3
        // calls onClickSend from the send button. Each case does nothing when no activity is set.
        switch (state) {
            case 1: {
                CallErrorReportingActivity localActivity = this.activity;
                // localActivity.onClickCancel
                boolean activityNotNull = (localActivity != null) ? true : false;
                if (activityNotNull) {
                    localActivity.onClickCancel();
                }
                break;
            }
            case 2: {
                CallErrorReportingActivity localActivity = this.activity;
                // localActivity.onClickCancel
                boolean activityNotNull = (localActivity != null) ? true : false;
                if (activityNotNull) {
                    localActivity.onClickCancel();
                }
                break;
            }
            case 3: {
                CallErrorReportingActivity localActivity = this.activity;
                // localActivity.onClickSend
                boolean activityNotNull = (localActivity != null) ? true : false;
                if (activityNotNull) {
                    localActivity.onClickSend();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CallErrorReportingActivity activity = this.activity;
        boolean contentIsEmpty = false;
        boolean sendEnabled = false;
        int mboundView4FgGrayscaleSg1700FgColorGrayscaleSg1100 = 0;
        LiveData<java.lang.String> liveContent = null;
        java.lang.String localActivityLiveContentD = null;
        Drawable mboundView4BgBgF1f2f6BgBgDrawable1 = null;

        // Mask 7 covers content, activity and the initial pass, so any of them recomputes the
        // button state. For example, typing sets only bit 1, and 1 & 7 = 1.
        final long dirtyFlagsAndActivity = dirtyFlags & 7;
        if (dirtyFlagsAndActivity != 0) {

            if (activity != null) {
                // read activity.liveContent
                liveContent = activity.getLiveContent();
            }

            // Registering this LiveData under local field 0 replaces any earlier registration, so
            // changes to the current activity's content reach onFieldChange; passing null just
            // removes the old one.
            updateLiveDataRegistration(0, liveContent);

            if (liveContent != null) {
                localActivityLiveContentD = liveContent.getValue();
            }
            // A missing activity, LiveData or value leaves contentIsEmpty false, so the send
            // button is then shown enabled with the gradient; only an empty string turns it grey.
            if (localActivityLiveContentD != null) {
                contentIsEmpty = localActivityLiveContentD.isEmpty();
            }
            if ((dirtyFlagsAndActivity) != 0) {
                if (contentIsEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: content "" gives the rect_radius_8_f1f2f6 background, grayscale_sg_1_700
            // text and a disabled button; content "a" gives the gradient background,
            // grayscale_sg_1_100 text and an enabled button.
            mboundView4BgBgF1f2f6BgBgDrawable1 = AppCompatResources.getDrawable(this.mboundView4.getContext(),
                    (contentIsEmpty) ? (R.drawable.rect_radius_8_f1f2f6) : (R.drawable.rect_radius_8_gradient_2398e3_4476ed));
            mboundView4FgGrayscaleSg1700FgColorGrayscaleSg1100 = ViewDataBinding.getColorFromResource(this.mboundView4,
                    (contentIsEmpty) ? (R.color.grayscale_sg_1_700) : (R.color.grayscale_sg_1_100));
            // sending is only possible once some text was entered
            sendEnabled = !contentIsEmpty;
        }
        // Status-bar padding and all click and text listeners are applied once, on the initial
        // pass; later passes only refresh the text and the send button.
        if ((dirtyFlags & 4) != 0) {

                ViewExtensions.applyStatusBarPadding(this.mboundView0);

                this.mboundView1.setOnClickListener(mCallback25);
                TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2globalContentAttrChanged);
                this.mboundView3.setOnClickListener(mCallback23);
                this.mboundView4.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 7) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when it already holds equal
                // text, so writing back a value just typed does not reset the cursor or loop
                // through the watcher again.
                TextViewBindingAdapter.setText(this.mboundView2, localActivityLiveContentD);

                this.mboundView4.setBackground(mboundView4BgBgF1f2f6BgBgDrawable1);

                this.mboundView4.setEnabled(sendEnabled);

                this.mboundView4.setTextColor(mboundView4FgGrayscaleSg1700FgColorGrayscaleSg1100);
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
            // Sets only bit 4; mask 7 includes it, so the next pass also reads the content and
            // redraws the send button.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the activity's live content, is observed. For it, only fieldId 0
        // sets bit 1 and returns true, and returning true is what makes a rebind follow.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<?> activityLiveContent = (MutableLiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CallErrorReportingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 2 makes the next pass fetch the new activity's live content and move the
            // observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
