/*
 * Binds one chat bubble of a call transcript: the message text with keywords highlighted, the
 * highlight and edited icons, the bubble's margins and background, and a duration label. Two
 * inputs drive it: the CallDetailsViewData held in callState, and the CallDetailActivity that
 * supplies keywords and handles taps. Their setters set bits 0x1 and 0x2 of dirtyFlags, and
 * invalidateAll sets 0x4. executeBindings takes a snapshot of the bits and clears them, works out
 * the view values from both inputs, then writes only the groups whose bits call for it. Tap and
 * long press on the text reach the activity through two ClickListener ids.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;
import callback.ClickListener;
import app.model2.ChatBubbleStyle;
import app.model3.CallDetailsViewData;
import app.model4.Call2;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatBubbleBinding extends CallDetailBinding implements ClickListener.ClickHandler {

    // dirty flags: 0x1 chatMessage, 0x2 activity, 0x4 invalidate all
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView highlightIcon;
    @NonNull
    public final ImageView editedIcon;
    @NonNull
    public final TextView durationText2;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;

    public ChatBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound slots: 0 the root layout, 1 the highlight icon, 2 the edited icon, 3 the
        // duration label, and 4 the transcript text view, which is handed to the superclass as
        // durationText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ChatBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AccurateWidthTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.highlightIcon = (ImageView) bindings[1];
        this.highlightIcon.setTag(null);
        this.editedIcon = (ImageView) bindings[2];
        this.editedIcon.setTag(null);
        this.durationText2 = (TextView) bindings[3];
        this.durationText2.setTag(null);
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 plays the segment's audio on tap and id 2 copies it on long press; onClick
        // dispatches on these ids.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, @NonNull View view) {
        // Each case reads callState and activity at event time, acts only when both are set, and
        // passes the message's raw transcription segment.
        switch (sourceId) {
            case 2: {
                @Nullable
                final CallDetailsViewData chatMessage = this.callState;
                @Nullable
                final CallDetailActivity activity = this.activity;
                if (activity != null && chatMessage != null) {
                    activity.onLongClickCopy(chatMessage.getRawData());
                }
                break;
            }
            case 1: {
                @Nullable
                final CallDetailsViewData chatMessage = this.callState;
                @Nullable
                final CallDetailActivity activity = this.activity;
                if (activity != null && chatMessage != null) {
                    activity.onClickChatBubblePlayAudio(chatMessage.getRawData());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs while binding is in
        // progress sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        final CallDetailsViewData chatMessage = this.callState;
        @Nullable
        final CallDetailActivity activity = this.activity;
        @Nullable
        ChatBubbleStyle chatMessageBackgroundType = null;
        // Starts true so that a LAST bubble keeps its duration visible; only bubbles that are not
        // LAST recompute it below.
        boolean showDuration = true;
        Spannable chatMessageSpannableTranscript;
        int rightMargin;
        int leftMargin;
        boolean chatMessageBackgroundTypeLast;
        int textColor;
        int highlightVisibility;
        int editedVisibility;
        int chatMessageBackgroundResource;
        long chatMessageDuration;

        // 0x7 means any of the three bits. The raw segment and the keywords are read on every
        // rebind, because the transcript depends on both inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            @Nullable
            Call2.TranscriptionSegment chatMessageRawData = null;
            if (chatMessage != null) {
                // read chatMessage.rawData
                chatMessageRawData = chatMessage.getRawData();
            }
            // read activity.keywords
            List keywords = activity != null ? activity.getKeywords() : null;
            // 0x5 means message or invalidate-all. The icon, margin, colour and background values
            // depend only on the message. An activity-only change (0x2) skips this block, leaves
            // those values at the zero placeholders, and the placeholders are then never applied.
            if ((dirtyFlags & 0x5L) != 0) {
                @Nullable
                Call2.Highlight chatMessageHighlight;
                boolean chatMessageUserEdited;
                if (chatMessageRawData != null) {
                    chatMessageHighlight = chatMessageRawData.getHighlight();
                    chatMessageUserEdited = chatMessageRawData.getUserEdited();
                } else {
                    chatMessageHighlight = null;
                    chatMessageUserEdited = false;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // Bits from 0x8 upward live only in this local snapshot and record which
                    // branch of a choice was taken; 0x20 is read again further down.
                    dirtyFlags |= chatMessageUserEdited ? 0x1000L : 0x800L;
                }
                final boolean chatMessageHighlightJavaLangObjectNull = chatMessageHighlight == null;
                editedVisibility = chatMessageUserEdited ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= chatMessageHighlightJavaLangObjectNull ? 0x400L : 0x200L;
                }
                // A segment with any highlight object shows the icon; a missing segment counts as
                // no highlight and hides it.
                highlightVisibility = chatMessageHighlightJavaLangObjectNull ? View.GONE : View.VISIBLE;
            } else {
                highlightVisibility = 0;
                editedVisibility = 0;
            }
            // Recomputed even when only the activity changed, so new keywords re-highlight the
            // existing transcript.
            chatMessageSpannableTranscript = chatMessageRawData != null ? chatMessageRawData.getSpannableTranscript(keywords) : null;
            if ((dirtyFlags & 0x5L) != 0) {
                boolean chatMessageSelected;
                if (chatMessage != null) {
                    chatMessageBackgroundType = chatMessage.getBackgroundType();
                    chatMessageSelected = chatMessage.isSelected();
                    chatMessageBackgroundResource = chatMessage.getBackgroundResource();
                    chatMessageDuration = chatMessage.getDuration();
                } else {
                    chatMessageDuration = 0L;
                    chatMessageSelected = false;
                    chatMessageBackgroundResource = 0;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= chatMessageSelected ? 0x10L : 0x8L;
                }
                // Margins come from the bubble style; with no message, or no style, both margins
                // are 0.
                if (chatMessageBackgroundType != null) {
                    rightMargin = chatMessageBackgroundType.rightMargin;
                    leftMargin = chatMessageBackgroundType.leftMargin;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                chatMessageBackgroundTypeLast = chatMessageBackgroundType == ChatBubbleStyle.LAST;
                // Selected bubbles take one text colour resource and unselected bubbles another.
                textColor = ViewDataBinding.getColorFromResource(this.durationText,
                        chatMessageSelected ? R.color.grayscale_sg_1_100 : R.color.grayscale_2_sg_2_300);
                // 0x40 marks a LAST bubble and 0x20 every other case, including a null style; the
                // ALONE test below depends on 0x20.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (chatMessageBackgroundTypeLast) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                chatMessageDuration = 0L;
                rightMargin = 0;
                textColor = 0;
                leftMargin = 0;
                chatMessageBackgroundTypeLast = false;
                chatMessageBackgroundResource = 0;
            }
        } else {
            chatMessageDuration = 0L;
            chatMessageSpannableTranscript = null;
            rightMargin = 0;
            textColor = 0;
            highlightVisibility = 0;
            leftMargin = 0;
            chatMessageBackgroundTypeLast = false;
            editedVisibility = 0;
            chatMessageBackgroundResource = 0;
        }
        // True only when the 0x20 branch ran and the style is ALONE. Example: style ALONE sets
        // 0x20, so this is true and the duration shows. Style LAST leaves this false, but
        // showDuration stays true. A null message gives no style, so 0x20 is set, this is false
        // and the duration is hidden.
        final boolean chatMessageBackgroundTypeAlone = (dirtyFlags & 0x20L) != 0 && chatMessageBackgroundType == ChatBubbleStyle.ALONE;
        // the duration is shown only on the last or a lone bubble
        int durationVisibility;
        // Result: the duration is visible for LAST and ALONE bubbles and gone for every other
        // style.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!chatMessageBackgroundTypeLast) {
                showDuration = chatMessageBackgroundTypeAlone;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showDuration ? 0x100L : 0x80L;
            }
            durationVisibility = showDuration ? View.VISIBLE : View.GONE;
        } else {
            durationVisibility = 0;
        }
        // Applied only on message or invalidate-all passes, the same passes in which these values
        // were computed.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setMarginStart(this.rootLayout, leftMargin);
            BindingAdapters.setMarginEnd(this.rootLayout, rightMargin);
            this.highlightIcon.setVisibility(highlightVisibility);
            this.editedIcon.setVisibility(editedVisibility);
            this.durationText2.setVisibility(durationVisibility);
            UiUtils.setPriceText(this.durationText2, chatMessageDuration);
            this.durationText.setTextColor(textColor);
            ViewExtensions.setBackgroundDrawableRes(this.durationText, chatMessageBackgroundResource);
        }
        // Listeners are attached once, on invalidate-all. They read callState and activity at
        // event time, so later setter calls need no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.durationText.setOnClickListener(this.mCallback1);
            ViewExtensions.setOnLongClickListenerWrapped(this.durationText, this.mCallback2);
        }
        // The transcript is written whenever any bit is set, so an activity change on its own
        // still refreshes keyword highlighting.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, chatMessageSpannableTranscript);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. 0x4 alone makes executeBindings
            // take every branch, because each of its masks includes that bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setCallState(@Nullable CallDetailsViewData ChatMessage) {
        this.callState = ChatMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable CallDetailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
