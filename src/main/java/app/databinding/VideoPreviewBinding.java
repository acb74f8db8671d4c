/*
 * Binds a Tutorial list item to a thumbnail image and a video. The item's title is used as an
 * image resource id, and its content as the id in an android.resource URI for the VideoView.
 * setListItem, or setVariable with BR.tutorial, sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reloads both views when either bit is set. A null item gives 0 for both ids.
 */
package app.databinding;

import ai.prirolix.switch_android.BR;
import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import app.textutil.AppTextUtils;
import app.textutil.VideoPreparedListener;
import app.model3.Tutorial;

public class VideoPreviewBinding extends ListItemBinding {

    public long mDirtyFlags = -1L;
    // views
    public final ImageView thumbnailView;
    public final VideoView videoView;

    public VideoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout, the thumbnail and the video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private VideoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.videoView = (VideoView) bindings[2];
        this.videoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Tutorial listItem = this.listItem;
        long changedFlags = dirtyFlags & 0x3L;
        int listItemTitle = 0;
        int listItemContent;
        // Both ids are read only when a change is pending and the item is non-null; otherwise both
        // stay 0.
        if (changedFlags != 0L && listItem != null) {
            listItemTitle = listItem.getTitle();
            listItemContent = listItem.getContent();
        } else {
            listItemContent = 0;
        }
        if (changedFlags != 0L) {
            AppTextUtils.setImageResourceId(this.thumbnailView, listItemTitle);
            VideoView videoView = this.videoView;
            // The content is a raw resource id inside the app package.
            try {
                videoView.setVideoURI(Uri.parse("android.resource://" + MyApplication.Companion.getInstance().getPackageName() + "/" + listItemContent));
                // A new VideoPreparedListener is attached on every rebind.
                videoView.setOnPreparedListener(new VideoPreparedListener(videoView));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only the tutorial variable id is accepted. Any other id returns false, which tells the
        // caller the variable was not handled.
        if (BR.tutorial == variableId) {
            setListItem((Tutorial) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListItem(Tutorial ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 7, then schedules executeBindings.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
