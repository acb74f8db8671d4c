/*
 * Binds an unsubscribe confirmation screen to an UnsubscribeConfirmActivity, with an included app
 * bar layout bound through its own ToolbarBinding. Three LiveData fields of the activity are
 * observed as local fields 0 to 2: subtitleText, errorText and titleText. setActivity sets bit 0x8
 * and invalidateAll sets 0x10. executeBindings uses a mask per view, so each text is re-read only
 * when its own LiveData, the activity or everything changed. The app bar gets the same lifecycle
 * owner, invalidation, pending-binding checks and activity, and its bindings run last. Clicks
 * return through onClick, which either finishes the activity or starts UnsubscribeReasonActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeConfirmActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;
import callback.ClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UnsubscribeConfirmBinding2 extends UnsubscribeConfirmBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    /**
     * Describes the included app bar: one include at root index 0, which places the view_appbar
     * layout's binding at index 6.
     */
    public static final ViewDataBinding.IncludedLayouts includeBinding;
    public static final SparseIntArray sparseIntArray;

    public final CoordinatorLayout rootLayout;
    public final ToolbarBinding appBar;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView actionText;
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener closeClickListener;

    static {
        // 9 is the total size of the bound-view array and matches the count given to mapBindings.
        includeBinding = new ViewDataBinding.IncludedLayouts(9);
        String[] includeStringLayout = {"view_appbar"};
        int[] includeResIds = {6};
        int[] includeLayouts = {R.layout.view_appbar};
        includeBinding.setIncludes(0, includeStringLayout, includeResIds, includeLayouts);

        sparseIntArray = new SparseIntArray();
        // img1 and img2 have no binding expressions but are still placed at indices 7 and 8, so
        // the superclass receives them as its two ImageViews.
        sparseIntArray.put(R.id.img1, 7);
        sparseIntArray.put(R.id.img2, 8);
    }

    public UnsubscribeConfirmBinding2(DataBindingComponent obj, View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 9, includeBinding, sparseIntArray));
    }

    private UnsubscribeConfirmBinding2(DataBindingComponent obj, View view, Object[] objectArray) {
        // The 3 is the number of observed local fields, one per LiveData. Index 5 becomes
        // titleView and index 1 becomes descriptionView in the superclass, which is why those two
        // are untagged below under their inherited names.
        super(obj, view, 3,
                (TextView) objectArray[5],
                (ImageView) objectArray[7],
                (ImageView) objectArray[8],
                (TextView) objectArray[1]);

        this.titleView.setTag(null);
        this.rootLayout = (CoordinatorLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.appBar = (ToolbarBinding) objectArray[6];

        // Registers the included binding as contained in this one, so a rebind the app bar
        // requests is routed through this binding.
        if (appBar != null) {
            setContainedBinding(appBar);
        }

        this.titleText = (TextView) objectArray[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) objectArray[3];
        this.messageText.setTag(null);
        this.actionText = (TextView) objectArray[4];
        this.actionText.setTag(null);
        this.descriptionView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        confirmClickListener = new ClickListener(this, 2);
        // titleView gets id 2 (open the reason screen) and actionText gets id 1 (finish); see
        // onClick.
        closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen also counts as pending while the included app bar has unbound changes.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar gets the same lifecycle owner, so its own LiveData observers follow this
        // screen's lifecycle.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(UnsubscribeConfirmActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x8 is in every data mask (0x18, 0x19, 0x1a and 0x1c), so a new activity
            // re-reads all three LiveData fields and is also handed to the app bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, and the app bar is invalidated too, so the next pass rebinds
            // the whole screen including the include.
            mDirtyFlags = 0x10L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean zero = false;
        // Local field ids follow the registration order in executeBindings: 0 is subtitleText (bit
        // 0x1), 1 is errorText (0x2) and 2 is titleText (0x4). Only property id 0 counts; other
        // ids return false and schedule nothing.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData subtitleText = (androidx.lifecycle.MutableLiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1L;
                            zero = true;
                        }
                        break;
                }
                break;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData errorText = (androidx.lifecycle.MutableLiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 0x2L;
                            zero = true;
                        }
                        break;
                }
                break;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData titleText = (androidx.lifecycle.MutableLiveData) object;
                switch (fieldId) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 0x4L;
                            zero = true;
                        }
                        break;
                }
                break;
            }
        }
        return zero;
    }

    // callbacks implementations
    @Override
    public final void onClick(int viewId, View view) {
        // Both cases read the activity once and ignore the click if it is null. Case 2 builds an
        // ActivityNavigator on the activity and starts UnsubscribeReasonActivity with request code
        // 104.
        switch(viewId) {
            case 1:
                // localize variables for thread safety
                // activity
                UnsubscribeConfirmActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            case 2:
                // localize variables for thread safety
                // activity
                UnsubscribeConfirmActivity unsubscribeConfirmActivity = this.activity;
                // activity != null
                boolean unsubscribeConfirmActivityJavaLangObjectNull = (unsubscribeConfirmActivity) != (null);
                if (unsubscribeConfirmActivityJavaLangObjectNull) {
                    ActivityNavigator navigator = new ActivityNavigator(unsubscribeConfirmActivity, null);
                    navigator.new MyIntent(UnsubscribeReasonActivity.class, false, false, 6).startForResult(104);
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
        // activity
        UnsubscribeConfirmActivity paramHomeBoxActivity = this.activity;
        // activity.subtitleText
        androidx.lifecycle.LiveData<java.lang.String> paramHomeBoxRequestBody2SubtitleText = null;
        // activity.errorText
        androidx.lifecycle.LiveData<java.lang.String> paramHomeBoxRequestBody2ErrorText = null;
        java.lang.String paramHomeBoxRequestBody2ErrorTextGetValue = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        java.lang.String paramHomeBoxRequestBody2TitleTextGetValue = null;
        // activity.titleText
        androidx.lifecycle.LiveData<java.lang.String> paramHomeBoxRequestBody2TitleText = null;

        // 0x1f covers every bit, and the nested masks narrow it per field. Example: a change in
        // errorText sets only 0x2, which matches 0x1a but not 0x19 or 0x1c, so only errorText is
        // re-read and only messageText is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            // batch finished
            if ((dirtyFlags & 0x19L) != 0) {
                // batch finished
                if (paramHomeBoxActivity != null) {
                    // read activity.subtitleText
                    paramHomeBoxRequestBody2SubtitleText = paramHomeBoxActivity.subtitleText;
                }

                // This runs even when the activity is null, so field 0 drops a previous activity's
                // LiveData; later value changes arrive in onFieldChange as field 0.
                updateLiveDataRegistration(0, paramHomeBoxRequestBody2SubtitleText);


                if (paramHomeBoxRequestBody2SubtitleText != null) {
                    // read activity.subtitleText.getValue()
                    viewModelSubtitleTextGetValue = paramHomeBoxRequestBody2SubtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // batch finished
                if (paramHomeBoxActivity != null) {
                    // read activity.errorText
                    paramHomeBoxRequestBody2ErrorText = paramHomeBoxActivity.errorText;
                }

                updateLiveDataRegistration(1, paramHomeBoxRequestBody2ErrorText);


                if (paramHomeBoxRequestBody2ErrorText != null) {
                    // read activity.errorText.getValue()
                    paramHomeBoxRequestBody2ErrorTextGetValue = paramHomeBoxRequestBody2ErrorText.getValue();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                // batch finished
                if (paramHomeBoxActivity != null) {
                    // read activity.titleText
                    paramHomeBoxRequestBody2TitleText = paramHomeBoxActivity.titleText;
                }

                updateLiveDataRegistration(2, paramHomeBoxRequestBody2TitleText);


                if (paramHomeBoxRequestBody2TitleText != null) {
                    // read activity.titleText.getValue()
                    paramHomeBoxRequestBody2TitleTextGetValue = paramHomeBoxRequestBody2TitleText.getValue();
                }
            }


        }
        // The listeners, toolbar color and status bar padding are applied only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            // batch finished
            this.titleView.setOnClickListener(this.confirmClickListener);
            app.textutil.ViewExtensions.setToolbarColor(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.grayscale_sg_1_100));
            app.textutil.ViewExtensions.applyStatusBarPadding(this.rootLayout);

            this.actionText.setOnClickListener(this.closeClickListener);
        }
        // Mask 0x18 passes the activity to the app bar when it changes or on a full pass; the app
        // bar then does its own binding in executeBindingsOn below.
        if ((dirtyFlags & 0x18L) != 0) {
            // batch finished
            this.appBar.setActivity(paramHomeBoxActivity);
        }
        // The activity's subtitleText value is shown in titleText as HTML, while errorText goes to
        // messageText and the activity's titleText goes to descriptionView.
        if ((dirtyFlags & 0x19L) != 0) {
            // batch finished
            app.ui.utils.UiUtils.setHtmlText(this.titleText, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // batch finished
            app.ui.utils.UiUtils.setHtmlText(this.messageText, paramHomeBoxRequestBody2ErrorTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // batch finished
            TextViewBindingAdapter.setText(this.descriptionView, paramHomeBoxRequestBody2TitleTextGetValue);
        }
        // Runs last, so the app bar binds after it has received the activity above.
        executeBindingsOn(appBar);
    }
        /* flag mapping
            flag 0 (0x1L): activity.subtitleText
            flag 1 (0x2L): activity.errorText
            flag 2 (0x4L): activity.titleText
            flag 3 (0x8L): activity
            flag 4 (0x10L): null
        flag mapping end*/
    //end

}
