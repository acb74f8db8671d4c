/*
 * Concrete binding for a notices screen that shows a NoticesViewModel's notices list in a
 * RecyclerView, puts the NoticesActivity's title in the collapsing toolbar and finishes the
 * activity when the image is tapped. Setters and the LiveData callback set bits in dirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under the lock, then updates only
 * the views whose inputs changed. The first pass after construction also sets the toolbar color,
 * the status bar padding and the click listener.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.notices.NoticesActivity;
import ai.prirolix.switch_android.ui.notices.NoticesViewModel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import ui.adapter.ListBindingAdapter;
import app.textutil.ViewExtensions;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class NoticesBinding2 extends NoticesBinding implements ClickListener.ClickHandler {

    // Dirty flag bits: 0x1 viewModel.notices, 0x2 viewModel, 0x4 activity, 0x8 full rebind
    public long dirtyFlags = -1L;
    public final CoordinatorLayout root;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ImageView imageView;
    public final View.OnClickListener clickListener;

    public NoticesBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array; slots 0 to 2 become fields here and slot 3 is the
        // RecyclerView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NoticesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and slot 0 is viewModel.notices.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.noticesList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit 0x8, which is part of both value masks, so the first pass fills
        // the title and the list too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotices((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotices(androidx.lifecycle.MutableLiveData ViewModelNotices, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(NoticesActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setViewModel(NoticesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NoticesViewModel viewModel = this.viewModel;
        Activity activity = this.activity;
        // 0xb covers notices, viewModel and full rebind; for example a new list posted to notices
        // sets 0x1 and re-sends the list, while setActivity's 0x4 does not.
        long noticesFlags = 0xbL & dirtyFlags;
        CharSequence activityTitle = null;
        ArrayList viewModelNoticesValue;
        if (noticesFlags != 0L) {
            LiveData viewModelNotices;
            if (viewModel != null) {
                viewModelNotices = viewModel.notices;
            } else {
                viewModelNotices = null;
            }
            // Keeps slot 0 observing the current model's notices so later values reach
            // onChangeViewModelNotices.
            updateLiveDataRegistration(0, viewModelNotices);
            if (viewModelNotices != null) {
                viewModelNoticesValue = (ArrayList) viewModelNotices.getValue();
            } else {
                viewModelNoticesValue = null;
            }
        } else {
            viewModelNoticesValue = null;
        }
        // 0xc covers activity and full rebind; for example setActivity sets 0x4, so the title is
        // read from the new activity.
        long titleFlags = 0xcL & dirtyFlags;
        // With a null activity the title stays null and is still applied, which clears the toolbar
        // title.
        if (titleFlags != 0L && activity != null) {
            activityTitle = activity.getTitle();
        }
        if ((dirtyFlags & 0x8L) != 0L) {
                CoordinatorLayout layout = this.root;
                ViewExtensions.setToolbarColor(layout, ViewDataBinding.getColorFromResource(layout, R.color.grayscale_sg_1_100));
                ViewExtensions.applyStatusBarPadding(this.root);
                this.imageView.setOnClickListener(clickListener);
        }
        if (titleFlags != 0L) {
                this.toolbarLayout.setTitle(activityTitle);
        }
        if (noticesFlags != 0L) {
                // A null LiveData or a null value passes null to the adapter.
                ListBindingAdapter.setItems(this.noticesList, viewModelNoticesValue);
        }
    }

    @Override
    public final void onClick(int type, View view) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
