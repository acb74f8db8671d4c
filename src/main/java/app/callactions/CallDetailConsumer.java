/*
 * Handles values emitted to an RxJava Consumer in one of two ways, chosen by which constructor
 * built the instance. Built with a CallDetailViewModel, it takes a Call2 and stores it on the view
 * model. It then resolves the caller's display name, labels each transcription segment as me or
 * partner, attaches matching highlights and posts the header fields to the view model's live
 * values. Last, it builds the chat-style list of transcription bubbles interleaved with recording
 * events. Built with a Context, it shows the shared loading dialog instead, and the kind field
 * records which branch accept takes.
 */
package app.callactions;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import android.content.Context;
import android.text.TextUtils;

import ui.DialogHolder;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.model4.Call2;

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
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class CallDetailConsumer implements Consumer {
    /**
     * Set to 0 by the view-model constructor and 1 by the context constructor; accept treats every
     * value other than 0 as the dialog branch.
     */
    public final int kind;
    /**
     * Holds either the CallDetailViewModel or the Context, and accept casts it back according to
     * kind.
     */
    public final Object target;
    /**
     * In the view-model branch true marks a switch-mode call; in the dialog branch it is the
     * cancelable flag passed to DialogHolder.showLoading.
     */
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
                // The emitted value must be a Call2, or the cast throws a ClassCastException.
                Call2 call = (Call2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stored before the labelling steps, which read the call back through getCallData.
                this$0.setCallData(call);
                // In switch mode the call's own name wins when it is non-empty, and the contact
                // lookup by partner number is the fallback; outside switch mode the contact lookup
                // is always used.
                String displayName = isSwitchCall ? TextUtils.isEmpty(call.getName()) ^ true ? call.getName() : this$0.getRepositoryContacts().lookupContactName(call.getPartnerNumber()) : this$0.getRepositoryContacts().lookupContactName(call.getPartnerNumber());
                Call2 currentCall = this$0.getCallData();
                // Falls back to the raw partner number when no name was found; this value labels
                // partner segments below, not the header.
                String partnerNumber = TextUtils.isEmpty(displayName) ? call.getPartnerNumber() : displayName;
                if (currentCall != null) {
                    String meLabel = MyApplication.Companion.getString(R.string.me);
                    if (isSwitchCall) {
                        List<Call2.TranscriptionSegment> transcriptions = currentCall.getTranscriptions();
                        if (transcriptions == null) {
                            transcriptions = (List) EmptyList.INSTANCE;
                        }
                        Iterator<Call2.TranscriptionSegment> iterator = transcriptions.iterator();
                        while (iterator.hasNext()) {
                            Call2.TranscriptionSegment segment = iterator.next();
                            // A segment whose speaker number is the literal SWITCH is the bot side
                            // and every other speaker is the user, so the last number seen of each
                            // kind is what stays stored on the call.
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
                        List<Call2.TranscriptionSegment> transcriptions = currentCall.getTranscriptions();
                        if (transcriptions == null) {
                            transcriptions = (List) EmptyList.INSTANCE;
                        }
                        Iterator<Call2.TranscriptionSegment> iterator = transcriptions.iterator();
                        while (iterator.hasNext()) {
                            Call2.TranscriptionSegment segment = iterator.next();
                            // Numbers are compared after stripAreaCode, and the match is
                            // case-sensitive because equals gets ignoreCase false.
                            String strippedNumber = AppTextUtils.stripAreaCode(segment.getSpeakerNumber());
                            if (StringsKt.equals(currentCall.getMyNumber(), strippedNumber, false)) {
                                currentCall.setTranscriptionsMyNumber(strippedNumber);
                                segment.setSpeakerName(meLabel);
                            } else if (StringsKt.equals(currentCall.getPartnerNumber(), strippedNumber, false)) {
                                currentCall.setTranscriptionsPartnerNumber(strippedNumber);
                                segment.setSpeakerName(partnerNumber);
                            } else {
                                // Unmatched speaker: assign it to whichever side is still unknown while the other is known
                                String myNumber = currentCall.getTranscriptionsMyNumber();
                                if (myNumber == null || myNumber.length() == 0) {
                                    String knownPartnerNumber = currentCall.getTranscriptionsPartnerNumber();
                                    if (!(knownPartnerNumber == null || knownPartnerNumber.length() == 0)) {
                                        currentCall.setTranscriptionsMyNumber(strippedNumber);
                                        segment.setSpeakerName(meLabel);
                                        continue;
                                    }
                                }
                                // Only fills the partner side when the me side is known and the
                                // partner side is not, so a segment reached while both sides are
                                // still empty keeps its speaker name unchanged.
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
                Call2 detailCall = this$0.getCallData();
                if (detailCall != null) {
                    List<Call2.TranscriptionSegment> segments = detailCall.getTranscriptions();
                    if (segments != null) {
                        // Each segment gets the first highlight whose transcription id equals the
                        // segment id, or null when none matches, which also clears any highlight
                        // set before.
                        for (Call2.TranscriptionSegment transcriptionSegment : segments) {
                            Iterable<Call2.Highlight> highlights = detailCall.getHighlights();
                            Call2.Highlight highlight = null;
                            if (highlights != null) {
                                for (Call2.Highlight candidate : highlights) {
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
                // Calls in switch mode always show the bot label, not the resolved display name.
                this$0.getLiveName().postValue(isSwitchCall ? MyApplication.getInstance().getString(R.string.switchBot) : displayName);
                this$0.getLiveNumber().postValue(AppTextUtils.formatPhoneNumberLocal(call.getPartnerNumber()));
                // Audio is enabled and marked ready only when the call has an audio URL; otherwise
                // playback is disabled.
                this$0.getLiveEnableAudio().postValue(Boolean.valueOf(!TextUtils.isEmpty(call.getAudioUrl())));
                this$0.getLiveAudioState().postValue(TextUtils.isEmpty(call.getAudioUrl()) ? PlaybackState.disable : PlaybackState.ready);
                this$0.getLiveShared().postValue(Boolean.valueOf(!TextUtils.isEmpty(call.getSharedUrl())));
                this$0.getLiveEmptyDate().postValue(this$0.getEmptyDateItem());
                this$0.getLiveDecodeLanguage().postValue(this$0.getDefaultDecodingLang());
                this$0.getLiveIsFavorite().postValue(call.getFavorites());
                this$0.setLinkUrl(call.getSharedUrl());
                // The bubble list is built from the emitted call's transcriptions; when that list
                // is null or empty an empty list is posted instead.
                Collection transcriptions4 = call.getTranscriptions();
                if (!(transcriptions4 == null || transcriptions4.isEmpty())) {
                    ArrayList<CallDetailsViewData> items = new ArrayList<>();
                    // Segments and recordings are copied into queues and consumed front to back,
                    // so the merge below places events correctly only when both lists are in time
                    // order.
                    LinkedList<Call2.TranscriptionSegment> pendingSegments = new LinkedList<>(call.getTranscriptions());
                    List<Call2.Recording> recordings = call.getRecordings();
                    if (recordings == null) {
                        recordings = (List) EmptyList.INSTANCE;
                    }
                    LinkedList<Call2.Recording> pendingRecordings = new LinkedList<>(recordings);
                    // Holds the next recording event not yet placed; null means none are left.
                    Call2.Recording recording = pendingRecordings.poll();
                    // Fixed header rows come first: a notice row only for switch calls, then the
                    // date, language and call-start rows.
                    if (isSwitchCall) {
                        items.add(new CallDetailsViewData(ChatItemType.DUMMY_NOTI, null, null, null, 0L, false));
                    }
                    items.add(this$0.getEmptyDateItem());
                    items.add(new CallDetailsViewData(ChatItemType.LANG, null, null, null, 0L, false));
                    // The final true marks the start row; the closing row at the end reuses
                    // CALL_START with false and the call duration.
                    items.add(new CallDetailsViewData(ChatItemType.CALL_START, null, null, null, 0L, true));
                    Call2.TranscriptionSegment lastSegment = null;
                    while (!pendingSegments.isEmpty()) {
                        Call2.TranscriptionSegment segment = pendingSegments.poll();
                        Call2.TranscriptionSegment nextSegment = pendingSegments.peek();
                        // Recording events that happened before this segment go in front of it
                        while (recording != null && segment.getSegmentStart() >= ((double) recording.getTime())) {
                            // The flag is true only for a started event; with events at 5 and 12
                            // and a segment starting at 10, only the 5 event is placed before that
                            // segment.
                            items.add(new CallDetailsViewData(ChatItemType.RECORDING, null, null, null, (long) recording.getTime(), recording.getStatus() == RecordingEvent.RECORDING_STARTED));
                            recording = pendingRecordings.poll();
                        }
                        String speakerNumber = segment.getSpeakerNumber();
                        Call2 speakerCall = this$0.getCallData();
                        String transcriptionsMyNumber;
                        // A segment is ME when its stripped speaker number equals the stored my
                        // number case-sensitively, and YOU otherwise, including when no my number
                        // is stored.
                        ChatItemType type = speakerCall != null && (transcriptionsMyNumber = speakerCall.getTranscriptionsMyNumber()) != null && StringsKt.equals(transcriptionsMyNumber, AppTextUtils.stripAreaCode(speakerNumber), false) ? ChatItemType.ME : ChatItemType.YOU;
                        // Bubble shape depends on whether the previous and next segments have the same speaker
                        Call2.TranscriptionSegment previous = CollectionsKt.last(items).getRawData();
                        String previousSpeaker = previous == null ? null : previous.getSpeakerNumber();
                        String nextSpeaker = nextSegment == null ? null : nextSegment.getSpeakerNumber();
                        boolean samePrevious = Intrinsics.areEqual(segment.getSpeakerNumber(), previousSpeaker);
                        boolean sameNext = Intrinsics.areEqual(segment.getSpeakerNumber(), nextSpeaker);
                        ChatBubbleStyle backgroundType;
                        // For speakers A, A, A the first bubble is FIRST, the middle CENTER and
                        // the last LAST; a lone B between two different speakers is ALONE.
                        if (samePrevious && sameNext) {
                            backgroundType = ChatBubbleStyle.CENTER;
                        } else if (samePrevious) {
                            backgroundType = ChatBubbleStyle.LAST;
                        } else if (sameNext) {
                            backgroundType = ChatBubbleStyle.FIRST;
                        } else {
                            backgroundType = ChatBubbleStyle.ALONE;
                        }
                        CallDetailsViewData callDetailsViewData = new CallDetailsViewData(type, backgroundType, segment, null, 0L, false);
                        // Only a bubble that closes a run of one speaker, LAST or ALONE, gets a
                        // duration, set to the segment start truncated to a long.
                        if (callDetailsViewData.getBackgroundType() == ChatBubbleStyle.LAST || callDetailsViewData.getBackgroundType() == ChatBubbleStyle.ALONE) {
                            callDetailsViewData.setDuration((long) segment.getSegmentStart());
                        }
                        items.add(callDetailsViewData);
                        lastSegment = segment;
                    }
                    // A recording event still pending after the last segment belongs after it as well
                    if (recording != null) {
                        pendingRecordings.addFirst(recording);
                    }
                    while (!pendingRecordings.isEmpty()) {
                        Call2.Recording remaining = pendingRecordings.poll();
                        // Queued events are appended only when later than the last segment's
                        // start; the event put back above always passes, since the loop stopped at
                        // it for exactly that reason.
                        if (remaining != null && (lastSegment == null ? 0.0 : lastSegment.getSegmentStart()) < ((double) remaining.getTime())) {
                            items.add(new CallDetailsViewData(ChatItemType.RECORDING, null, null, null, (long) remaining.getTime(), remaining.getStatus() == RecordingEvent.RECORDING_STARTED));
                        }
                    }
                    Call2 endCall = this$0.getCallData();
                    // The closing row shows the stored call's duration, or 0 when no call is
                    // stored.
                    items.add(new CallDetailsViewData(ChatItemType.CALL_START, null, null, null, endCall == null ? 0L : (long) endCall.getDuration(), false));
                    // The finished list is kept on the view model as well as posted.
                    this$0.setOriginalTranscriptions(items);
                    this$0.getLiveTranscriptions().postValue(items);
                    return;
                }
                this$0.getLiveTranscriptions().postValue((List) EmptyList.INSTANCE);
                return;
            default:
                // Shows the shared loading dialog; the emitted value itself is not used
                DialogHolder.showLoading((Context) this.target, this.switchMode);
                return;
        }
    }
}
