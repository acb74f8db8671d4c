/*
 * Binds a collapsing toolbar with an image that closes the screen. The CollapsingToolbarLayout
 * shows the bound title and falls back to the activity's own title when none is set; tapping the
 * image finishes the activity. setTitle and setActivity store their value, raise a dirty bit and
 * request a rebind, and executeBindings recomputes the shown title whenever either one changes.
 * Dirty bits: 1 title, 2 activity, 4 initial pass; bits 8 and 16 record which side of the title
 * null check was taken within a pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ToolbarBinding2 extends ToolbarBinding implements ClickListener.ClickHandler {

    public final ImageView mboundView2;
    public final View.OnClickListener mCallback116;
    public long mDirtyFlags = -1L;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields three slots: 0 the AppBarLayout root, 1 the collapsing toolbar passed
        // to the parent, and 2 the image that closes the screen.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CollapsingToolbarLayout) bindings[1]);
        this.toolbarLayout.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback116 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int state, View clicked) {
        // Read when the tap happens; with no activity set, the tap does nothing.
        Activity activity = this.activity;
        // activity.finish
        boolean activityNotNull = (activity != null) ? true : false;
        if (activityNotNull) {
            activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = this.title;
        java.lang.CharSequence activityTitle = null;
        Activity activity = this.activity;
        java.lang.CharSequence titleString = null;
        boolean titleIsNull = false;
        // Mask 7 means a change to the title, the activity or the initial pass recomputes the
        // shown title, so a later activity change also refreshes a fallback title.
        final long dirtyFlagsAndTitle = dirtyFlags & 7;

        if (dirtyFlagsAndTitle != 0) {

                // read title == null
                titleIsNull = title == null;
                if ((dirtyFlagsAndTitle) != 0) {
                    // Bit 16 marks a null title, and it is what lets the activity's title be
                    // fetched below.
                    if (titleIsNull) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 8L;
                    }
                }
        }
        // With no activity set, the fallback also stays null, so the toolbar gets a null title.
        if ((dirtyFlags & 0x10L) != 0 && activity != null) {
                // the activity title is only needed when no title is set
                activityTitle = activity.getTitle();
        }
        // Example: a null title with an activity titled T shows T; a title "Calls" shows "Calls"
        // whatever the activity's title is.
        if (dirtyFlagsAndTitle != 0) {
                // read title == null ? activity.title : title
                titleString = titleIsNull ? activityTitle : title;
        }
        if ((dirtyFlags & 4) != 0) {

                this.mboundView2.setOnClickListener(mCallback116);
        }
        if (dirtyFlagsAndTitle != 0) {

                this.toolbarLayout.setTitle(titleString);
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
            // Bit 4 lies within mask 7, so the first pass both attaches the click listener and
            // sets the title, using the activity's title if no title is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // A null title is what triggers the activity-title fallback on the next pass.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setActivity(AppCompatActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 2 makes the next pass recompute the title, so a fallback picks up the new
            // activity's title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
