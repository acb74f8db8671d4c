/*
 * Renders one call-transcript segment as a chat-bubble row. The data comes from a
 * CallDetailsViewData, and the keyword list and click targets come from a CallDetailActivity. Each
 * setter stores its variable, ORs a dirty bit into mDirtyFlags under this object's lock and
 * requests a rebind. executeBindings then takes and clears those bits and rewrites only the views
 * whose inputs changed. Margins, icons, duration, colour and background depend on the view model
 * alone, while the transcript text also needs the activity's keywords.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;


import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.ChatBubbleStyle;
import app.model3.CallDetailsViewData;
import app.model4.Call2;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

import callback.ClickListener;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallDetailChatBubbleBinding extends CallDetailBinding2 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView durationView;
    // variables
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Carries id 2, so onClick routes it to the copy branch; it is attached as the long-click
     * listener of the transcript text.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    /**
     * Carries id 1, the play-audio branch of onClick; it is attached as the plain click listener.
     */
    @NonNull
    public final View.OnClickListener mCallback2;

    public CallDetailChatBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the five bound views of the layout and returns them indexed 0 to 4,
        // which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CallDetailChatBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] goes to the superclass, which exposes it as durationText; that view shows
        // the transcript, not the duration. With 0 observed fields, onFieldChange is never given
        // work.
        super(bindingComponent, root, 0, (AccurateWidthTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        this.durationText.setTag(null);
        // Registering under R.id.dataBinding lets the data binding library find this binding again
        // from its root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        // Sets the full-refresh bit so the first pass binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each branch acts only when both activity and viewModel are set; a click before both
        // setters have run is ignored.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                CallDetailsViewData viewModel = this.viewModel;
                // activity
                CallDetailActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        activity.onLongClickCopy(viewModel.getRawData());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                CallDetailsViewData viewModel = this.viewModel;
                // activity
                CallDetailActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        activity.onClickChatBubblePlayAudio(viewModel.getRawData());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Bits are 0x1 for a view model change, 0x2 for an activity change and 0x4 for a full
        // refresh from invalidateAll. Reading and zeroing them in one synchronized block means a
        // setter running during this pass sets its bit again and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        CallDetailsViewData viewModel = this.viewModel;
        // field activity
        CallDetailActivity activity = this.activity;
        // field viewModel.backgroundType
        ChatBubbleStyle viewModelBackgroundType = null;
        // the duration is shown on the last bubble of a group and on a lone bubble
        boolean showDuration = true;
        Spannable transcript;
        int viewModelBackgroundTypeLeftMargin;
        int viewModelBackgroundTypeRightMargin;
        boolean isLast;
        int textColor;
        int highlightVisibility;
        int userEditedVisibility;
        int viewModelBackgroundResource;
        long viewModelDuration;

        // Mask 0x7 means any input changed. The transcript is rebuilt even when only the activity
        // changed, because its keyword list feeds getSpannableTranscript.
        if ((dirtyFlags & 0x7L) != 0) {
            // read field viewModel != null ? viewModel.getRawData() : null
            Call2.TranscriptionSegment viewModelRawData = ((viewModel) != (null)) ? (viewModel.getRawData()) : (null);
            // read field activity != null ? activity.getKeywords() : null
            List activityKeywords = ((activity) != (null)) ? (activity.getKeywords()) : (null);
            // Mask 0x5 means the view model changed or a full refresh is due; an activity change
            // alone leaves the icons untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                Call2.Highlight highlight;
                boolean userEdited;
                if (viewModelRawData != null) {
                    // read field rawData.highlight
                    highlight = viewModelRawData.getHighlight();
                    // read field rawData.userEdited
                    userEdited = viewModelRawData.getUserEdited();
                } else {
                    highlight = null;
                    userEdited = false;
                }
                // The bits from 0x8 to 0x1000 are ORed into the local copy only and record which
                // branch was taken; of these, just 0x20 is read again below.
                if (userEdited) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                boolean noHighlight = highlight == null;
                userEditedVisibility = userEdited ? View.VISIBLE : View.GONE;
                if (noHighlight) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                highlightVisibility = noHighlight ? View.GONE : View.VISIBLE;
            } else {
                highlightVisibility = 0;
                userEditedVisibility = 0;
            }

            // read field rawData.getSpannableTranscript(activityKeywords)
            transcript = viewModelRawData != null ? viewModelRawData.getSpannableTranscript(activityKeywords) : null;

            if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelIsSelected;
                if (viewModel != null) {
                    // viewModelBackgroundType is assigned only here, so it stays null when the
                    // view model is null or unchanged, which also makes isAlone false below.
                    viewModelBackgroundType = viewModel.getBackgroundType();
                    viewModelIsSelected = viewModel.isSelected();
                    viewModelBackgroundResource = viewModel.getBackgroundResource();
                    viewModelDuration = viewModel.getDuration();
                } else {
                    viewModelDuration = 0L;
                    viewModelIsSelected = false;
                    viewModelBackgroundResource = 0;
                }
                if (viewModelIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                if (viewModelBackgroundType != null) {
                    // read field viewModel.backgroundType.leftMargin
                    viewModelBackgroundTypeLeftMargin = viewModelBackgroundType.leftMargin;
                    // read field viewModel.backgroundType.rightMargin
                    viewModelBackgroundTypeRightMargin = viewModelBackgroundType.rightMargin;
                } else {
                    viewModelBackgroundTypeLeftMargin = 0;
                    viewModelBackgroundTypeRightMargin = 0;
                }
                isLast = viewModelBackgroundType == ChatBubbleStyle.LAST;
                // A selected bubble uses grayscale_sg_1_100 for its text and an unselected one
                // grayscale_2_sg_2_300, resolved through durationText's resources.
                textColor = ViewDataBinding.getColorFromResource(this.durationText,
                        viewModelIsSelected ? R.color.grayscale_sg_1_100 : R.color.grayscale_2_sg_2_300);
                if (isLast) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                viewModelDuration = 0L;
                viewModelBackgroundTypeLeftMargin = 0;
                textColor = 0;
                viewModelBackgroundTypeRightMargin = 0;
                isLast = false;
                viewModelBackgroundResource = 0;
            }
        } else {
            viewModelDuration = 0L;
            transcript = null;
            viewModelBackgroundTypeLeftMargin = 0;
            textColor = 0;
            highlightVisibility = 0;
            viewModelBackgroundTypeRightMargin = 0;
            isLast = false;
            userEditedVisibility = 0;
            viewModelBackgroundResource = 0;
        }
        // 0x20 is set above when a recomputed style is not LAST, so isAlone is false whenever only
        // the activity changed.
        boolean isAlone = (dirtyFlags & 0x20L) != 0 && viewModelBackgroundType == ChatBubbleStyle.ALONE;
        int durationVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: style ALONE gives isLast false and isAlone true, so the duration is
            // VISIBLE. LAST keeps the default true and is also VISIBLE. Any other style, or a null
            // view model, gives GONE.
            if (!isLast) {
                showDuration = isAlone;
            }
            if (showDuration) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            durationVisibility = showDuration ? View.VISIBLE : View.GONE;
        } else {
            durationVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Start and end margins of the root layout come from the bubble style, or are 0 when
            // there is none.
            BindingAdapters.setMarginEnd(this.mboundView0, viewModelBackgroundTypeRightMargin);
            BindingAdapters.setMarginStart(this.mboundView0, viewModelBackgroundTypeLeftMargin);
            this.leftIcon.setVisibility(highlightVisibility);
            this.rightIcon.setVisibility(userEditedVisibility);
            this.durationView.setVisibility(durationVisibility);
            // UiUtils.setPriceText writes viewModelDuration into durationView; a null view model
            // passes 0.
            UiUtils.setPriceText(this.durationView, viewModelDuration);
            this.durationText.setTextColor(textColor);
            ViewExtensions.setBackgroundDrawableRes(this.durationText, viewModelBackgroundResource);
        }
        // Listeners are attached on a full refresh only. They read activity and viewModel at click
        // time, so later setter calls need no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            this.durationText.setOnClickListener(mCallback2);
            ViewExtensions.setOnLongClickListenerWrapped(this.durationText, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, transcript);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone satisfies every mask used in
            // executeBindings (0x4, 0x5, 0x7).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CallDetailsViewData ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 7 is announced after the bit is recorded, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable CallDetailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to record.
        return false;
    }
}
