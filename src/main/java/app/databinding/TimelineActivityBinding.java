/*
 * Binds the contact timeline screen to a TimelineViewModel and a TimelineActivity. Six LiveData
 * sources (timeline list, contact name, loading state, company, subtitle and phone numbers) drive
 * texts, visibilities, the list items and the call button. The back image and the cards send their
 * clicks to the activity. setActivity, setViewModel and the LiveData change callbacks OR bits into
 * mDirtyFlags under a lock and ask for a rebind. executeBindings takes and clears those bits,
 * reads only the dirty sources, re-registers their observers, works out the view values and then
 * writes just the views those bits cover. Numbered click ids go through onClick, while the call
 * card uses a reusable CallClickListener that holds the current activity.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity;
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model3.PhoneNumber;
import app.textutil.AppTextUtils;
import app.textutil.ViewExtensions;
import callback.ClickListener;
import ui.adapter.ListBindingAdapter;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimelineActivityBinding extends TimelineBinding implements ClickListener.ClickHandler {

    /**
     * Views with ids but no expressions, placed at slots 14 and 15 after the bound ones. They are
     * only handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ai.prirolix.switch_android.R.id.appBar, 14);
        sViewsWithIds.put(ai.prirolix.switch_android.R.id.llCall, 15);
    }
    // views
    public final RelativeLayout rootLayout;
    public final ImageView ivBack;
    public final TextView tvCallLabel;
    public final ProgressBar progressBar;
    public final LinearLayout llEmpty;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final CardView cvCall;
    public final TextView tvCallButton;
    public final CardView cvMessage;
    public final CardView cvCancel;
    public final LinearLayout llContent;
    // variables
    public CallClickListener callback;
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener longClickListener;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener addClickListener;
    public final View.OnClickListener backListener;

    public TimelineActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0, the bound views at 1 to 13 and the id-only views at 14 and
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private TimelineActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, one for each view-model source. Slot 11 (the
        // RecyclerView) and slot 2 (a CardView) also go up and become the base fields timelineList
        // and cardView, which executeBindings writes to.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvCallLabel = (android.widget.TextView) bindings[10];
        this.tvCallLabel.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.llEmpty = (android.widget.LinearLayout) bindings[13];
        this.llEmpty.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.cvCall = (androidx.cardview.widget.CardView) bindings[5];
        this.cvCall.setTag(null);
        this.tvCallButton = (android.widget.TextView) bindings[6];
        this.tvCallButton.setTag(null);
        this.cvMessage = (androidx.cardview.widget.CardView) bindings[7];
        this.cvMessage.setTag(null);
        this.cvCancel = (androidx.cardview.widget.CardView) bindings[8];
        this.cvCancel.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[9];
        this.llContent.setTag(null);
        // These are base-class fields, so their tags can only be cleared after super has stored
        // them.
        this.timelineList.setTag(null);
        this.cardView.setTag(null);
        root.setTag(ai.prirolix.switch_android.R.id.dataBinding, this);
        // listeners
        longClickListener = new ClickListener(this, 2);
        cardClickListener = new ClickListener(this, 3);
        addClickListener = new ClickListener(this, 4);
        backListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Each case reads the activity into a local and does nothing when it is null, so clicks
        // before setActivity, or after it is set to null, are dropped.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                TimelineActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TimelineActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The clicked view is passed on unchanged. This id is attached as the
                    // long-press handler of cvCall.
                    activity.onLongClickNumber(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TimelineActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Cases 3 and 4 both open toAddContact for the view model's contact and call
                    // startForResult(101). They differ only in the boolean and number arguments
                    // (true and 4 here, false and 6 below).
                    ActivityNavigator navigator = new ActivityNavigator(activity, null);
                    ActivityNavigator.toAddContact(navigator, activity.getViewModel().getContact(), true, false, 4)
                            .startForResult(101);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                TimelineActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    ActivityNavigator navigator = new ActivityNavigator(activity, null);
                    ActivityNavigator.toAddContact(navigator, activity.getViewModel().getContact(), false, false, 6)
                            .startForResult(101);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to 0x100, the bit the flag mapping calls null. Every mask checked
                // in executeBindings contains it, so the first pass after construction reads all
                // sources, runs the one-time setup and attaches the call-card listener.
                mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(TimelineActivity Activity) {
        // 0x40 appears only in the 0x140 mask, so a new activity re-attaches the call-card tap
        // listeners but re-reads no LiveData.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TimelineViewModel viewModel) {
        // 0x80 is in every per-source mask, so a new view model re-reads all six sources and moves
        // every observer. A null one unregisters them all.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 are timeline, contactName, loading, company, subtitle and numberList,
        // matching flag bits 0x1 to 0x20. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeline((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelContactName((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCompany((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelNumberList((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeline(MutableLiveData ViewModelTimeline, int fieldId) {
        // Here and in the five handlers below, only fieldId 0 counts as a change and sets that
        // source's bit. Any other id returns false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactName(MutableLiveData ViewModelContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(MutableLiveData ViewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberList(MutableLiveData ViewModelNumberList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps any change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        TimelineActivity activity = this.activity;
        // viewModel
        TimelineViewModel viewModel = this.viewModel;
        // callback
        CallClickListener callbackActivity;
        // 0x140 is activity or full rebind. The CallClickListener kept in callback is built once
        // and reused, and only its value is pointed at the current activity. With no activity the
        // local stays null, so the 0x140 write block removes both tap listeners.
        if ((dirtyFlags & 0x140L) != 0 && activity != null) {
            callbackActivity = callback;
            if (callbackActivity == null) {
                callback = (callbackActivity = new CallClickListener());
            }
            callbackActivity.value = activity;
        }
        else {
            callbackActivity = null;
        }
        // viewModelNumberListSize == 0 ? 0.3f : 1.0f
        float tvCallButtonAlpha = 0f;
        List viewModelTimelineValue;
        int llEmptyVisibility;
        int llContentVisibility;
        // viewModelNumberList.size() > 1
        boolean viewModelNumberListSizeGt1;
        String viewModelContactNameValue;
        int progressBarVisibility;
        String viewModelCompanyValue;
        String viewModelSubtitleValue;
        List viewModelNumberListValue;
        int tvSubtitleVisibility;
        int cvCancelVisibility;
        int contactNameVisibility;

        // 0x1bf is every external bit except activity (0x40), so a pass caused only by setActivity
        // skips all LiveData reads. The else branches fill values that are never written, because
        // each write block checks the same mask as its read.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // viewModel.timeline
                LiveData viewModelTimeline = null;
                if (viewModel != null) {
                    viewModelTimeline = viewModel.timeline;
                }
                updateLiveDataRegistration(0, viewModelTimeline);
                if (viewModelTimeline != null) {
                    viewModelTimelineValue = (List) viewModelTimeline.getValue();
                }
                else {
                    viewModelTimelineValue = null;
                }
                // viewModelTimeline.isEmpty()
                boolean viewModelTimelineIsEmpty = false;
                if (viewModelTimelineValue != null) {
                    viewModelTimelineIsEmpty = viewModelTimelineValue.isEmpty();
                }
                // Bits from 0x200 upward are set only inside this pass to record which way each
                // choice went; mDirtyFlags itself never holds them. Of these, only 0x20000 is read
                // later.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelTimelineIsEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // An empty list shows llEmpty and hides llContent. A null or non-empty list gives
                // the opposite.
                llEmptyVisibility = ((viewModelTimelineIsEmpty) ? (View.VISIBLE) : (View.GONE));
                llContentVisibility = ((viewModelTimelineIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                llEmptyVisibility = 0;
                llContentVisibility = 0;
                viewModelTimelineValue = null;
            }
            // An empty name shows cvCancel and hides tvTitle and cvMessage. A null name does not
            // count as empty, so tvTitle and cvMessage stay visible with null text and cvCancel is
            // hidden.
            if ((dirtyFlags & 0x182L) != 0) {
                // viewModel.contactName
                LiveData viewModelContactName = null;
                if (viewModel != null) {
                    viewModelContactName = viewModel.contactName;
                }
                updateLiveDataRegistration(1, viewModelContactName);
                if (viewModelContactName != null) {
                    viewModelContactNameValue = (String) viewModelContactName.getValue();
                }
                else {
                    viewModelContactNameValue = null;
                }
                // viewModelContactName.isEmpty()
                boolean viewModelContactNameIsEmpty = false;
                if (viewModelContactNameValue != null) {
                    viewModelContactNameIsEmpty = viewModelContactNameValue.isEmpty();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelContactNameIsEmpty) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                cvCancelVisibility = ((viewModelContactNameIsEmpty) ? (View.VISIBLE) : (View.GONE));
                contactNameVisibility = ((viewModelContactNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                cvCancelVisibility = 0;
                contactNameVisibility = 0;
                viewModelContactNameValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // viewModel.loading
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                // safeUnbox turns a missing LiveData or a null value into false, so the progress
                // bar stays gone until loading posts true.
                boolean viewModelLoadingTMP = safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelLoadingTMP) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                progressBarVisibility = ((viewModelLoadingTMP) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // viewModel.company
                LiveData viewModelCompany = null;
                if (viewModel != null) {
                    viewModelCompany = viewModel.company;
                }
                updateLiveDataRegistration(3, viewModelCompany);
                if (viewModelCompany != null) {
                    viewModelCompanyValue = (String) viewModelCompany.getValue();
                }
                else {
                    viewModelCompanyValue = null;
                }
                // viewModelCompany.isEmpty()
                boolean viewModelCompanyIsEmpty = false;
                if (viewModelCompanyValue != null) {
                    viewModelCompanyIsEmpty = viewModelCompanyValue.isEmpty();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelCompanyIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // The company text goes into tvSubtitle, which is hidden only for an empty string.
                // A null company leaves it visible.
                tvSubtitleVisibility = ((viewModelCompanyIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                viewModelCompanyValue = null;
                tvSubtitleVisibility = 0;
            }
            // subtitle has no visibility rule and is written into tvCallLabel, not tvSubtitle.
            if ((dirtyFlags & 0x190L) != 0) {
                // viewModel.subtitle
                LiveData viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
                }
                else {
                    viewModelSubtitleValue = null;
                }
            }
            else {
                viewModelSubtitleValue = null;
            }
            // A null list counts as size 0. Examples: size 0 gives alpha 0.3 and text from element
            // 0, size 1 gives alpha 1.0 and the formatted first number, and size 3 gives alpha 1.0
            // and the R.string.call text.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // viewModel.numberList
                LiveData viewModelNumberList = null;
                if (viewModel != null) {
                    viewModelNumberList = viewModel.numberList;
                }
                updateLiveDataRegistration(5, viewModelNumberList);
                if (viewModelNumberList != null) {
                    viewModelNumberListValue = (List) viewModelNumberList.getValue();
                }
                else {
                    viewModelNumberListValue = null;
                }
                // viewModelNumberList != null ? viewModelNumberList.size() : 0
                int viewModelNumberListSize = 0;
                if (viewModelNumberListValue != null) {
                    viewModelNumberListSize = viewModelNumberListValue.size();
                }
                boolean viewModelNumberListSizeEq0 = viewModelNumberListSize == 0;
                viewModelNumberListSizeGt1 = viewModelNumberListSize > 1;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelNumberListSizeEq0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelNumberListSizeGt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                tvCallButtonAlpha = (viewModelNumberListSizeEq0) ? (0.3f) : (1.0f);
            }
            else {
                viewModelNumberListValue = null;
                viewModelNumberListSizeGt1 = false;
            }
        }
        else {
            llEmptyVisibility = 0;
            viewModelNumberListValue = null;
            contactNameVisibility = 0;
            tvSubtitleVisibility = 0;
            viewModelTimelineValue = null;
            llContentVisibility = 0;
            viewModelCompanyValue = null;
            progressBarVisibility = 0;
            viewModelSubtitleValue = null;
            viewModelNumberListSizeGt1 = false;
            viewModelContactNameValue = null;
            cvCancelVisibility = 0;
        }
        String tvCallButtonText;
        // 0x20000 means the list has at most one entry. getFromList returns null for an index out
        // of range, so an empty or null list passes null to formatPhoneNumberLocal.
        if ((dirtyFlags & 0x20000L) != 0) {
            // android.databinding.collections.GetFromList(viewModelNumberList, 0)
            PhoneNumber firstNumber = null;
            if (viewModelNumberListValue != null) {
                firstNumber = (PhoneNumber) getFromList(viewModelNumberListValue, 0);
            }
            tvCallButtonText = AppTextUtils.formatPhoneNumberLocal(firstNumber != null ? firstNumber.getNumber() : null);
        }
        else {
            tvCallButtonText = null;
        }
        // With more than one entry this replaces the phone text with the call string. With 0 or 1
        // entries, the formatted number from above stays.
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (viewModelNumberListSizeGt1) {
                tvCallButtonText = tvCallButton.getResources().getString(ai.prirolix.switch_android.R.string.call);
            }
        }
        else {
            tvCallButtonText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // One-time setup on a full rebind: status-bar padding on the root and the four
            // numbered click listeners. cvCall gets its long-press handler here and its tap
            // handler in the 0x140 block.
            ViewExtensions.applyStatusBarPadding(rootLayout);
            ivBack.setOnClickListener(backListener);
            ViewExtensions.setOnLongClickListenerWrapped(cvCall, longClickListener);
            cvMessage.setOnClickListener(cardClickListener);
            cvCancel.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(tvCallLabel, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            llEmpty.setVisibility(llEmptyVisibility);
            llContent.setVisibility(llContentVisibility);
            ListBindingAdapter.setItems(timelineList, viewModelTimelineValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, viewModelContactNameValue);
            tvTitle.setVisibility(contactNameVisibility);
            cvMessage.setVisibility(contactNameVisibility);
            cvCancel.setVisibility(cvCancelVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(tvSubtitle, viewModelCompanyValue);
            tvSubtitle.setVisibility(tvSubtitleVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The call card and cardView share one listener that sends taps to
            // activity.onClickCall. Passing null here removes both when no activity is set.
            cvCall.setOnClickListener(callbackActivity);
            cardView.setOnClickListener(callbackActivity);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api level 11
            if (getBuildSdkInt() >= 11) {
                // Below API 11 the alpha is skipped, but the button text still updates.
                tvCallButton.setAlpha(tvCallButtonAlpha);
            }
            TextViewBindingAdapter.setText(tvCallButton, tvCallButtonText);
        }
    }

    /**
     * Held in the callback field and reused across passes. executeBindings sets value before
     * attaching it, so a tap calls onClickCall on whichever activity value holds at that moment.
     */
    public static class CallClickListener implements View.OnClickListener {
        public TimelineActivity value;
        @Override
        public void onClick(View arg0) {
            this.value.onClickCall(arg0);
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.timeline
    flag 1 (0x2L): viewModel.contactName
    flag 2 (0x4L): viewModel.loading
    flag 3 (0x8L): viewModel.company
    flag 4 (0x10L): viewModel.subtitle
    flag 5 (0x20L): viewModel.numberList
    flag 6 (0x40L): activity
    flag 7 (0x80L): viewModel
    flag 8 (0x100L): null
flag mapping end*/
