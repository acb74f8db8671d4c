package app.callactions;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;

import ui.DialogHolder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import model.Call;

import app.textutil.AppTextUtils;

import app.model2.ChatBubbleStyle;
import app.model2.ChatItemType;
import app.model2.PlaybackState;
import app.model2.RecordingEvent;

import app.model3.CallDetailsViewData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves two unrelated callbacks picked by kind: 0 binds a loaded call to the detail view model, 1
 * shows the loading dialog. switchMode means "switch call" for kind 0 and "cancelable" for kind 1.
 */
public final class CallDetailConsumer implements r7.c_2 {
    public final int kind;
    public final Object target;
    public final boolean switchMode;

    public CallDetailConsumer(CallDetailViewModel viewModel, boolean switchMode) {
        this.kind = 0;
        this.target = viewModel;
        this.switchMode = switchMode;
    }

    public CallDetailConsumer(Context context, boolean cancelable) {
        this.kind = 1;
        this.target = context;
        this.switchMode = cancelable;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CallDetailViewModel this$0 = (CallDetailViewModel) this.target;
                boolean isSwitchCall = this.switchMode;
                Call call = (Call) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.currentCall = call;
                // In switch mode the call's own name wins when it is non-empty; otherwise, and
                // always outside switch mode, the name is resolved from the partner number.
                String displayName = isSwitchCall ? TextUtils.isEmpty(call.getName()) ^ true ? call.getName() : this$0.nameResolver.resolve(call.getPartnerNumber()) : this$0.nameResolver.resolve(call.getPartnerNumber());
                Call currentCall = this$0.currentCall;
                // Falls back to the raw partner number when no name was found, so partner bubbles
                // never get an empty label.
                String partnerNumber = TextUtils.isEmpty(displayName) ? call.getPartnerNumber() : displayName;
                if (currentCall != null) {
                    String meLabel = MyApplication.Companion.getString(R.string.me);
                    if (isSwitchCall) {
                        List<Call.TranscriptionSegment> transcriptions = currentCall.getTranscriptions();
                        if (transcriptions == null) {
                            transcriptions = (List) EmptyList.INSTANCE;
                        }
                        Iterator<Call.TranscriptionSegment> iterator = transcriptions.iterator();
                        while (iterator.hasNext()) {
                            Call.TranscriptionSegment segment = iterator.next();
                            // In switch mode only speaker "SWITCH" is the partner; every other
                            // segment is labelled as me, whatever its number.
                            if (Intrinsics.areEqual(segment.getSpeakerNumber(), "SWITCH")) {
                                currentCall.setTranscriptionsPartnerNumber(segment.getSpeakerNumber());
                                MyApplication.Companion companion = MyApplication.Companion;
                                segment.setSpeakerName(companion.getString(R.string.exampleCallName));
                            } else {
                                currentCall.setTranscriptionsMyNumber(segment.getSpeakerNumber());
                                segment.setSpeakerName(meLabel);
                            }
                        }
                    } else {
                        List<Call.TranscriptionSegment> transcriptions = currentCall.getTranscriptions();
                        if (transcriptions == null) {
                            transcriptions = (List) EmptyList.INSTANCE;
                        }
                        Iterator<Call.TranscriptionSegment> iterator = transcriptions.iterator();
                        while (iterator.hasNext()) {
                            Call.TranscriptionSegment segment = iterator.next();
                            // Numbers are matched and stored without area code, so the
                            // transcriptions numbers set below are always in stripped form.
                            String strippedNumber = AppTextUtils.stripAreaCode(segment.getSpeakerNumber());
                            if (f9.m_2.P(currentCall.getMyNumber(), strippedNumber, false, 2)) {
                                currentCall.setTranscriptionsMyNumber(strippedNumber);
                                segment.setSpeakerName(meLabel);
                            } else if (f9.m_2.P(currentCall.getPartnerNumber(), strippedNumber, false, 2)) {
                                currentCall.setTranscriptionsPartnerNumber(strippedNumber);
                                segment.setSpeakerName(partnerNumber);
                            } else {
                                // Unmatched speaker: assign it to whichever side is still unknown while the other is known
                                String myNumber = currentCall.getTranscriptionsMyNumber();
                                // Order matters: an unmatched speaker becomes "me" only if the
                                // partner side is already known, and becomes the partner only if
                                // "me" is known. If neither or both are known, the segment keeps
                                // its previous speaker name.
                                if (myNumber == null || myNumber.length() == 0) {
                                    String knownPartnerNumber = currentCall.getTranscriptionsPartnerNumber();
                                    if (!(knownPartnerNumber == null || knownPartnerNumber.length() == 0)) {
                                        currentCall.setTranscriptionsMyNumber(strippedNumber);
                                        segment.setSpeakerName(meLabel);
                                        continue;
                                    }
                                }
                                String knownMyNumber = currentCall.getTranscriptionsMyNumber();
                                if (!(knownMyNumber == null || knownMyNumber.length() == 0)) {
                                    String missingPartnerNumber = currentCall.getTranscriptionsPartnerNumber();
                                    if (missingPartnerNumber == null || missingPartnerNumber.length() == 0) {
                                        currentCall.setTranscriptionsPartnerNumber(strippedNumber);
                                        segment.setSpeakerName(partnerNumber);
                                    }
                                }
                            }
                        }
                    }
                }
                Call detailCall = this$0.currentCall;
                if (detailCall != null) {
                    List<Call.TranscriptionSegment> segments = detailCall.getTranscriptions();
                    if (segments != null) {
                        // Each segment gets the first highlight whose transcription id equals its
                        // id, or null, which clears any earlier highlight.
                        for (Call.TranscriptionSegment transcriptionSegment : segments) {
                            Iterable<Call.Highlight> highlights = detailCall.getHighlights();
                            Call.Highlight highlight = null;
                            if (highlights != null) {
                                for (Call.Highlight candidate : highlights) {
                                    if (Intrinsics.areEqual(candidate.getTranscriptionId(), transcriptionSegment.getId())) {
                                        highlight = candidate;
                                        break;
                                    }
                                }
                            }
                            transcriptionSegment.setHighlight(highlight);
                        }
                    }
                }
                // Switch calls always show the bot label, not the resolved display name.
                this$0.nameLiveData.k(isSwitchCall ? MyApplication.Companion.getContext().getString(R.string.switchBot) : displayName);
                this$0.phoneLiveData.k(AppTextUtils.formatPhoneNumberLocal(call.getPartnerNumber()));
                this$0.audioAvailable.k(Boolean.valueOf(!TextUtils.isEmpty(call.getAudioUrl())));
                // Without an audio URL playback starts disabled, matching audioAvailable above.
                this$0.playbackState.k(TextUtils.isEmpty(call.getAudioUrl()) ? PlaybackState.disable : PlaybackState.ready);
                this$0.sharedAvailable.k(Boolean.valueOf(!TextUtils.isEmpty(call.getSharedUrl())));
                this$0.dateItemLiveData.k(this$0.getEmptyDateItem());
                this$0.langLiveData.k(this$0.getDefaultDecodingLang());
                this$0.favoritesLiveData.k(call.getFavorites());
                this$0.sharedUrl = call.getSharedUrl();
                Collection transcriptions4 = call.getTranscriptions();
                if (!(transcriptions4 == null || transcriptions4.isEmpty())) {
                    ArrayList<CallDetailsViewData> items = new ArrayList<>();
                    // Copies into queues so polling below does not consume the call's own lists.
                    LinkedList<Call.TranscriptionSegment> pendingSegments = new LinkedList<>(call.getTranscriptions());
                    List<Call.Recording> recordings = call.getRecordings();
                    if (recordings == null) {
                        recordings = (List) EmptyList.INSTANCE;
                    }
                    LinkedList<Call.Recording> pendingRecordings = new LinkedList<>(recordings);
                    // The merge walks recordings in list order and only moves on when a segment
                    // reaches the current one, so it interleaves correctly only if recordings are
                    // sorted by time.
                    Call.Recording recording = pendingRecordings.poll();
                    if (isSwitchCall) {
                        // Header rows come first; the notice row only appears for switch calls.
                        items.add(new CallDetailsViewData(ChatItemType.DUMMY_NOTI, null, null, null, 0L, false, 62, null));
                    }
                    items.add(this$0.getEmptyDateItem());
                    items.add(new CallDetailsViewData(ChatItemType.LANG, null, null, null, 0L, false, 62, null));
                    // Opening marker; the same item type is reused at the end with the flag false
                    // and the call duration.
                    items.add(new CallDetailsViewData(ChatItemType.CALL_START, null, null, null, 0L, true, 14, null));
                    Call.TranscriptionSegment lastSegment = null;
                    while (!pendingSegments.isEmpty()) {
                        Call.TranscriptionSegment segment = pendingSegments.poll();
                        Call.TranscriptionSegment nextSegment = pendingSegments.peek();
                        // Recording events that happened before this segment go in front of it
                        while (recording != null && segment.getSegmentStart() >= ((double) recording.getTime())) {
                            items.add(new CallDetailsViewData(ChatItemType.RECORDING, null, null, null, (long) recording.getTime(), recording.getStatus() == RecordingEvent.RECORDING_STARTED, 14, null));
                            recording = pendingRecordings.poll();
                        }
                        String speakerNumber = segment.getSpeakerNumber();
                        Call speakerCall = this$0.currentCall;
                        String transcriptionsMyNumber;
                        // A segment is ME only when its stripped number equals
                        // transcriptionsMyNumber; with no current call or no known number every
                        // segment is YOU.
                        ChatItemType type = speakerCall != null && (transcriptionsMyNumber = speakerCall.getTranscriptionsMyNumber()) != null && f9.m_2.P(transcriptionsMyNumber, AppTextUtils.stripAreaCode(speakerNumber), false, 2) ? ChatItemType.ME : ChatItemType.YOU;
                        // Bubble shape depends on whether the previous and next segments have the same speaker
                        Call.TranscriptionSegment previous = n8.k_2.H(items).getRawData();
                        String previousSpeaker = previous == null ? null : previous.getSpeakerNumber();
                        String nextSpeaker = nextSegment == null ? null : nextSegment.getSpeakerNumber();
                        boolean samePrevious = Intrinsics.areEqual(segment.getSpeakerNumber(), previousSpeaker);
                        boolean sameNext = Intrinsics.areEqual(segment.getSpeakerNumber(), nextSpeaker);
                        ChatBubbleStyle backgroundType;
                        if (samePrevious && sameNext) {
                            backgroundType = ChatBubbleStyle.CENTER;
                        } else if (samePrevious) {
                            backgroundType = ChatBubbleStyle.LAST;
                        } else if (sameNext) {
                            backgroundType = ChatBubbleStyle.FIRST;
                        } else {
                            backgroundType = ChatBubbleStyle.ALONE;
                        }
                        CallDetailsViewData callDetailsViewData = new CallDetailsViewData(type, backgroundType, segment, null, 0L, false, 56, null);
                        // Only the last bubble of a run or a single bubble shows a time; it stores
                        // the segment start truncated to whole units, e.g. 12.7 becomes 12.
                        if (callDetailsViewData.getBackgroundType() == ChatBubbleStyle.LAST || callDetailsViewData.getBackgroundType() == ChatBubbleStyle.ALONE) {
                            callDetailsViewData.setDuration((long) segment.getSegmentStart());
                        }
                        items.add(callDetailsViewData);
                        lastSegment = segment;
                    }
                    // A recording event still pending after the last segment belongs after it as well
                    if (recording != null) {
                        // The recording polled but not yet placed is put back so the loop below
                        // sees it.
                        pendingRecordings.addFirst(recording);
                    }
                    while (!pendingRecordings.isEmpty()) {
                        Call.Recording remaining = pendingRecordings.poll();
                        // Only recordings later than the last segment's start are added; later
                        // entries that are earlier in time are dropped.
                        if (remaining != null && (lastSegment == null ? 0.0 : lastSegment.getSegmentStart()) < ((double) remaining.getTime())) {
                            items.add(new CallDetailsViewData(ChatItemType.RECORDING, null, null, null, (long) remaining.getTime(), remaining.getStatus() == RecordingEvent.RECORDING_STARTED, 14, null));
                        }
                    }
                    Call endCall = this$0.currentCall;
                    items.add(new CallDetailsViewData(ChatItemType.CALL_START, null, null, null, endCall == null ? 0L : (long) endCall.getDuration(), false, 14, null));
                    // When there are no segments the list below is posted instead and items keeps
                    // its previous value.
                    this$0.items = items;
                    this$0.itemsLiveData.k(items);
                    return;
                }
                this$0.itemsLiveData.k((List) EmptyList.INSTANCE);
                return;
            default:
                // Shows the shared loading dialog; the emitted value itself is not used
                Context context = (Context) this.target;
                boolean cancelable = this.switchMode;
                Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.loading_dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the layout itself is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.setCancelable(cancelable);
                dialog.show();
                // Replaces the held reference; an earlier dialog is not dismissed here.
                DialogHolder.dialog = dialog;
                return;
        }
    }
}
