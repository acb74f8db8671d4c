/*
 * Binds one timeline row showing a phone number, where a click asks the activity to call it and a
 * long click copies it to the clipboard. setTitle and setActivity store their value and set a
 * dirty bit. executeBindings writes the title and, on a full rebind, attaches both listeners. Both
 * handlers read the title and activity when they fire, so later changes need no reattachment.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity;
import callback.ClickListener;
import app.textutil.AppTextUtils;
import app.textutil.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Objects;

public class TimelineItemBinding extends TimelineBinding2 implements ClickListener.ClickHandler {

    public final LinearLayout contentLayout;

    public final TextView numberText;

    /**
     * Bits: 0x1 title changed, 0x2 activity changed, 0x4 full rebind, the value invalidateAll
     * sets.
     */
    public long mDirtyFlags = -1L;

    public TimelineItemBinding(DataBindingComponent bindingComponent, View root) {
        // Unlike the other bindings, the superclass is built before the three views are mapped,
        // with no views or observable fields passed to it.
        super(bindingComponent, root, 0);

        Object[] bindings = mapBindings(bindingComponent, root, 3,
            null,
            null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);


        root.setTag(R.id.dataBinding, this);
        // These ids are the sourceId cases in onClick: 1 handles the click, 2 the long click.
        this.copyClickListener = new ClickListener(this, 2);
        this.callClickListener = new ClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public void setTitle(String o) {
        this.title = o;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the title variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setActivity(TimelineActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // binding id of the activity variable
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind; the plain click carries id 1 and the long click id
            // 2.
            ViewExtensions.setOnClickListenerWrapped(this.contentLayout, callClickListener);
            ViewExtensions.setOnLongClickListenerWrapped(this.contentLayout, copyClickListener);
        }
        // 0x5: a new title or a full rebind writes the number; a null title is passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.numberText, title);
        }
    }
    // Listener Stub Implementations
    public final View.OnClickListener copyClickListener;
    public final View.OnClickListener callClickListener;
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                final String title = this.title;
                final TimelineActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickCall(title);
                }
                break;
            }
            case 2: {
                final String title = this.title;
                final TimelineActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The same activity is taken as a plain Activity to read the string resource
                    // for the copy message.
                    Activity activity0 = this.activity;
                    Objects.requireNonNull(activity0);
                    // The title must be non-null here; the check throws otherwise, before anything
                    // is copied.
                    Intrinsics.checkNotNullParameter(title, "number");
                    String string0 = activity0.getString(R.string.copiedNumber);
                    Intrinsics.checkNotNullExpressionValue(string0, "getString(R.string.copiedNumber)");

                    // Passes the number and the copiedNumber text to copyToClipboard.
                    AppTextUtils.copyToClipboard(title, string0);
                }
                break;
            }
        }
    }

}
