/*
 * Binds a collapsing-toolbar screen (header image, title, HTML subtitle and a step list) to a
 * PritaRelRequestActivity and a PritaRelViewModel. Four dirty bits drive executeBindings: 0x1 when
 * the view model's stepList LiveData changes, 0x2 for a new activity, 0x4 for a new view model and
 * 0x8 for a full invalidate. The activity's title fills the collapsing toolbar, and the stepList
 * value feeds the RecyclerView through ListBindingAdapter. Static styling, the subtitle and the
 * click listeners are applied only on the full pass. Clicks return through onClick, which either
 * goes back or opens PritaRelInfoActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelInfoActivity;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel;
import callback.ClickListener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PritaRelRequestBinding extends PritaRelBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView headerImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final android.view.View.OnClickListener backClickListener;
    public final android.view.View.OnClickListener navClickListener;

    /**
     * Holds views that have no binding expression but are still wanted in the bound array: the
     * R.id.scroll view goes to index 6, which becomes the NestedScrollView passed to the
     * superclass.
     */
    public static final android.util.SparseIntArray sparseIntArray;

    static {
        sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(R.id.scroll, 6);
    }

    public PritaRelRequestBinding(DataBindingComponent rootView, View root) {
        // Seven views are mapped: indices 0 to 5 come from layout tags and index 6 from
        // sparseIntArray.
        this(rootView, root, ViewDataBinding.mapBindings(rootView, root, 7, null, sparseIntArray));
    }

    private PritaRelRequestBinding(DataBindingComponent rootView, View root, Object[] obj) {
        // The 1 is the number of observed local fields, used for stepList. Index 5 is the
        // RecyclerView that the superclass keeps as recyclerView.
        super(rootView, root, 1, (RecyclerView) obj[5], (NestedScrollView) obj[6]);
        rootLayout = (CoordinatorLayout) obj[0];
        rootLayout.setTag(null);
        collapsingToolbar = (CollapsingToolbarLayout) obj[1];
        collapsingToolbar.setTag(null);
        headerImage = (ImageView) obj[2];
        headerImage.setTag(null);
        titleText = (TextView) obj[3];
        titleText.setTag(null);
        subtitleText = (TextView) obj[4];
        subtitleText.setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.backClickListener = new ClickListener(this, 2);
        // headerImage gets id 1 (back) and titleText gets id 2 (open the info screen); see
        // onClick.
        this.navClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the stepList LiveData, is observed, and only property id 0 marks bit
        // 0x1; anything else returns false, so no rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData stepList = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setActivity(PritaRelRequestActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the activity title through the 0xa mask.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(PritaRelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 moves the stepList observation to the new view model through the 0xd mask.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both the 0xa and 0xd masks, so a full invalidate also refreshes the
            // title and the list.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // callbacks implementations
    @Override
    public final void onClick(int viewId, View view) {
        // Each case reads the activity once and does nothing if it is null.
        switch(viewId) {
            case 1:
                // localize variables for thread safety
                // activity
                PritaRelRequestActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            case 2:
                // localize variables for thread safety
                // activity
                PritaRelRequestActivity pritaRelRequestActivity = this.activity;
                // activity != null
                boolean pritaRelRequestActivityJavaLangObjectNull = (pritaRelRequestActivity) != (null);
                if (pritaRelRequestActivityJavaLangObjectNull) {
                    // Opens PritaRelInfoActivity from the current activity.
                    ActivityLauncher.launch(new ActivityNavigator(pritaRelRequestActivity, null), PritaRelInfoActivity.class, false, false, 6);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PritaRelViewModel viewModel = this.viewModel;
        // activity
        Activity activity = this.activity;

        java.lang.CharSequence toolbarHTitle = null;
        java.util.List viewModelStepList = null;
        androidx.lifecycle.LiveData viewModelStepListGetValue = null;

        // Mask 0xa is bits 0x2 and 0x8, so the title is read only when the activity changed or
        // everything was invalidated; a null activity leaves the title null.
        if ((dirtyFlags & 0xaL) != 0) {
            // batch finished
            if ((dirtyFlags & 0xaL) != 0) {
                // batch finished
                if (activity != null) {
                    // read activity.getTitle()
                    toolbarHTitle = activity.getTitle();
                }
            }
        }
        // Mask 0xd is bits 0x1, 0x4 and 0x8. Example: setViewModel sets 0x4, and 0x4 & 0xd is
        // nonzero, so the new stepList LiveData is registered as field 0 and its current value
        // becomes the list items.
        if ((dirtyFlags & 0xdL) != 0) {
            // batch finished
            if (viewModel != null) {
                // read viewModel.stepList
                viewModelStepListGetValue = viewModel.stepList;
            }

            // This runs even when viewModel is null, so field 0 stops tracking a previous view
            // model's LiveData.
            updateLiveDataRegistration(0, viewModelStepListGetValue);


            if (viewModelStepListGetValue != null) {
                // read viewModel.stepList.getValue()
                viewModelStepList = (java.util.List) viewModelStepListGetValue.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // batch finished
            app.textutil.ViewExtensions.setToolbarColor(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.grayscale_sg_1_100));
            app.textutil.ViewExtensions.applyStatusBarPadding(this.rootLayout);

            this.headerImage.setOnClickListener(this.navClickListener);
            this.titleText.setOnClickListener(this.backClickListener);

            // The subtitle comes from a string resource, not from the activity or view model, so
            // it is set once on the full pass and rendered as HTML.
            java.lang.String subtitleTextResourceString = (java.lang.String) this.subtitleText.getResources().getString(R.string.forwardingInfo5_AOS);
            app.ui.utils.UiUtils.setHtmlText(this.subtitleText, subtitleTextResourceString);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // batch finished
            this.collapsingToolbar.setTitle(toolbarHTitle);
        }
        // A null view model, LiveData or value passes a null list to ListBindingAdapter.setItems.
        if ((dirtyFlags & 0xdL) != 0) {
            // batch finished
            ui.adapter.ListBindingAdapter.setItems(this.recyclerView, viewModelStepList);
        }
    }
        /* flag mapping
            flag 0 (0x1L): viewModel.stepList
            flag 1 (0x2L): activity
            flag 2 (0x4L): viewModel
            flag 3 (0x8L): null
        flag mapping end*/
    //end

}
