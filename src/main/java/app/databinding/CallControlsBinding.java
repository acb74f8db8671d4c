/*
 * Drives the in-call control row, including an included keypad binding, from two models. The
 * CallFunctionFragment is held in viewModel and the CallViewModel in callViewModel. LiveData
 * changes enter through onFieldChange(), which sets a bit under the lock. The base class then
 * schedules executeBindings(), which reads and clears the flags and updates only the views whose
 * masks match. Clicks travel the other way: executeBindings() attaches six ClickListeners with ids
 * 1 to 6, and onClick() reads the fragment at click time. The mute and speaker cases post new
 * values into keypadVisible and recordingVisible, and those posts come back through the same
 * LiveData path to redraw the icons.
 */
package app.databinding;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.CallViewModel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.CallMediaInfoVector;

import app.audio.AudioRouter;
import app.call.CallFunctionFragment;
import app.call.RecordingToggleConsumer;
import app.callactions.CallDetailConsumer;
import callback.ClickListener;
import app.callbacks.RxActionConsumer;
import app.data.AuthRemoteSource;
import app.data.CallActionFunction;
import app.textutil.ActionConsumer;
import app.textutil.ViewExtensions;
import com.voipgrid.vialer.sip.SipCall;
import ui.DialogHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

/**
 * Binds the in-call controls layout to a CallFunctionFragment (viewModel) and a CallViewModel.
 * Clicks on each control reach onClick through a numeric id. Dirty bits 1 to 128 are the eight
 * observed LiveData fields 0 to 7. Bit 256 means viewModel was set, 512 means callViewModel was
 * set, and 1024 is the full rebind that invalidateAll() requests.
 */
public class CallControlsBinding extends CallBinding implements ClickListener.ClickHandler {
    /**
     * Sized for the 17 view slots passed to mapBindings(). The static block below adds the one
     * included layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

    /**
     * Each listener forwards to onClick() with the id given in the constructor. The view each one
     * is attached to is chosen in executeBindings() under bit 1024.
     */
    public final View.OnClickListener dialpadClickListener;
    public final View.OnClickListener recordClickListener;
    public final View.OnClickListener muteClickListener;
    public final View.OnClickListener hangupClickListener;
    public final View.OnClickListener speakerClickListener;
    public final View.OnClickListener dialpadToggleListener;

    /**
     * Child binding for the included keypad. invalidateAll(), hasPendingBindings(),
     * setLifecycleOwner() and executeBindings() all forward to it.
     */
    public final ToggleBinding dialKeypadBinding;
    public final ImageView muteIcon;
    public final LinearLayout recordButton;
    public final LinearLayout speakerButton2;
    public final ImageView speakerIcon;
    public final TextView hangupButton;
    public final TextView recordLabel;
    public final LinearLayout recordContainer;
    public final TextView speakerLabel;
    public final LinearLayout muteButton2;
    public final TextView muteLabel;
    public final LinearLayout dialpadButton;

    public long dirtyFlags;

    static {
        // Declares that the view in slot 1 contains one include of view_dial_keypad, whose binding
        // is placed in slot 16.
        sIncludes.setIncludes(1, new String[]{"view_dial_keypad"}, new int[]{16}, new int[]{R.layout.view_dial_keypad});
    }

    public CallControlsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 17, sIncludes, null));
    }

    private CallControlsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 8 matches the local field ids 0 to 7 that onFieldChange() accepts and executeBindings() registers.
        super(dataBindingComponent, root, 8, (ImageView) bindings[7],
                (ImageView) bindings[14],
                (LinearLayout) bindings[1],
                (TextView) bindings[5]);
        // invalidateAll() at the end of the constructor replaces this, leaving only the 1024 bit set.
        this.dirtyFlags = -1L;
        muteButton.setTag(null);
        speakerButton.setTag(null);
        actionLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // setContainedBinding() registers the keypad as a child of this binding.
        dialKeypadBinding = (ToggleBinding) bindings[16];
        if (dialKeypadBinding != null) {
            setContainedBinding(dialKeypadBinding);
        }
        muteIcon = (ImageView) bindings[10];
        muteIcon.setTag(null);
        recordButton = (LinearLayout) bindings[11];
        recordButton.setTag(null);
        speakerButton2 = (LinearLayout) bindings[12];
        speakerButton2.setTag(null);
        speakerIcon = (ImageView) bindings[13];
        speakerIcon.setTag(null);
        hangupButton = (TextView) bindings[15];
        hangupButton.setTag(null);
        recordLabel = (TextView) bindings[2];
        recordLabel.setTag(null);
        recordContainer = (LinearLayout) bindings[3];
        recordContainer.setTag(null);
        speakerLabel = (TextView) bindings[4];
        speakerLabel.setTag(null);
        muteButton2 = (LinearLayout) bindings[6];
        muteButton2.setTag(null);
        muteLabel = (TextView) bindings[8];
        muteLabel.setTag(null);
        dialpadButton = (LinearLayout) bindings[9];
        dialpadButton.setTag(null);
        durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Ids select the case in onClick(): 1 toggles recording through the server, 2 flips the
        // microphone mute, 3 and 6 both hang up, 4 switches between speaker and earpiece, and 5
        // calls onRecordClick().
        dialpadClickListener = new ClickListener(this, 2);
        recordClickListener = new ClickListener(this, 5);
        muteClickListener = new ClickListener(this, 3);
        hangupClickListener = new ClickListener(this, 6);
        speakerClickListener = new ClickListener(this, 4);

        dialpadToggleListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Every case reads the fragment at click time, and a null fragment turns the click into a
        // no-op.
        switch (id) {
            case 1: {
                CallFunctionFragment fragment = viewModel;
                if ((fragment != null ? 1 : 0) != 0) {
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(view, "vi");
                    Context context = view.getContext();
                    Dialog dialog = DialogHolder.dialog;
                    // Only when no dialog is showing: a dialog that exists but is hidden goes to
                    // dismissHandler, and a CallDetailConsumer for the view's context is
                    // subscribed.
                    if ((dialog == null || !dialog.isShowing() ? 0 : 1) == 0) {
                        Dialog dialog2 = DialogHolder.dialog;
                        if (dialog2 != null) {
                            Observable.just(dialog2).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        }
                        if (context != null) {
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(context, true), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        }
                    }
                    // checkNotNull throws if isRecording has no value yet. The request asks for
                    // the opposite state, so false becomes a start request and true a stop
                    // request.
                    Object recording = fragment.getCallViewModel().isRecording.getValue();
                    Intrinsics.checkNotNull(recording);
                    boolean startRecording = !(Boolean) recording;
                    AuthRemoteSource authRemoteSource = (AuthRemoteSource) fragment.authRemoteSource.getValue();
                    SipCall call = fragment.getCallManager().currentCall;
                    // With no current call the identifier becomes the empty string, and the
                    // request is still sent with that empty id.
                    String sipCallId = call == null ? null : call.identifier;
                    if (sipCallId == null) {
                        sipCallId = "";
                    }
                    Objects.requireNonNull(authRemoteSource);
                    // The token step runs first, and flatMap hands its result to a
                    // CallActionFunction built from the auth source, call id and requested state.
                    // RecordingToggleConsumer receives the outcome on the main thread, and the
                    // subscription is given to DisposableExtensions.addTo together with the
                    // fragment.
                    DisposableExtensions.addTo(authRemoteSource.getRepositoryToken().ensureToken().flatMap(new CallActionFunction(authRemoteSource, sipCallId, startRecording)).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecordingToggleConsumer(fragment, startRecording, view), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), fragment);
                    break;
                }

                break;
            }
            case 2: {
                CallFunctionFragment fragment = viewModel;
                // keypadVisible carries the mute state here. executeBindings() reads it for the mute icon, so
                // this case writes the call's flag back into it.
                if ((fragment != null ? 1 : 0) != 0 && fragment.keypadVisible.getValue() != null) {
                    // With no current call the media step is skipped, but keypadVisible is still
                    // written below, with null.
                    SipCall call = fragment.getCallManager().currentCall;
                    if (call != null) {
                        StringBuilder message = StringBuilders.newStringBuilder("Changing the mute status of this call from ");
                        message.append(call.isMuted);
                        message.append(" to ");
                        message.append(!call.isMuted);
                        call.logger.log("DEBUG", message.toString());
                        // Chosen from the state before the flip: a muted call gets level 1
                        // (unchanged), an unmuted one gets 0 (silent).
                        long level = call.isMuted ? 1L : 0L;
                        try {
                            // Apply the level to every audio stream of the call
                            CallMediaInfoVector mediaInfo = call.getInfo().getMedia();
                            // size() returns a long, so the int index is widened for the
                            // comparison. An exception on any stream ends the loop, and streams
                            // already handled keep their new level.
                            long size = mediaInfo.size();
                            int index = 0;
                            while (index < size) {
                                int type = mediaInfo.get(index).getType();
                                if (type == 1) {
                                    AudioMedia audioMedia = AudioMedia.typecastFromMedia(call.getMedia(index));
                                    if (audioMedia != null) {
                                        audioMedia.adjustTxLevel(level);
                                    }
                                }
                                index++;
                            }
                        } catch (Exception exception) {
                            // A failure is only tracked and printed. isMuted is still flipped
                            // below, so the flag changes even if no stream was adjusted.
                            call.callTracker.track(call.getSipCallId(), "CALL_UPDATE_MICROPHONE_VOLUME_FAILED");
                            exception.printStackTrace();
                        }
                        // The flag flips only after the levels are applied, and the tracker
                        // records the new state as MUTED or UNMUTED.
                        call.isMuted = !call.isMuted;
                        call.callTracker.track(call.getSipCallId(), call.isMuted ? "MUTED" : "UNMUTED");
                    }
                    androidx.lifecycle.MutableLiveData<Boolean> muted = fragment.keypadVisible;
                    SipCall currentCall = fragment.getCallManager().currentCall;
                    // postValue() publishes asynchronously, so the icon changes on a later pass
                    // through local field 0. With no current call it posts null, which safeUnbox
                    // reads as false and shows the unmuted icon.
                    muted.postValue(currentCall == null ? null : Boolean.valueOf(currentCall.isMuted));
                    break;
                }

                break;
            }
            case 3: {
                CallFunctionFragment fragment = viewModel;
                if ((fragment == null ? 0 : 1) != 0) {
                    // Ids 3 and 6 both end in onHangupClick().
                    fragment.onHangupClick();
                    break;
                }
                break;
            }
            case 4: {
                CallFunctionFragment fragment = viewModel;
                if ((fragment != null ? 1 : 0) != 0) {
                    // recordingVisible carries the speaker state, and executeBindings() reads it for the speaker
                    // icon. A null value leaves both state and routing untouched.
                    Boolean speakerOn = fragment.recordingVisible.getValue();
                    if (speakerOn == null) {
                        break;
                    }
                    // The flipped value is posted before any routing, so the speaker icon follows
                    // the click even when the routing below changes nothing. For example,
                    // speakerOn true posts false and takes the earpiece branch.
                    fragment.recordingVisible.postValue(!speakerOn);
                    // true means the speaker was on, so audio goes to the earpiece; false sends it
                    // to the speaker.
                    if (speakerOn) {
                        AudioRouter router = fragment.getAudioRouter();
                        router.onRouteRequested("earpiece");
                        // Without the telephony feature only a log entry is written after
                        // onRouteRequested(), and the route stays as it is.
                        if (!router.context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                            router.logger.log("EXCEPTION", "Unable to route audio via earpiece as the current device does not have one, is this not a phone?");
                        } else {
                            // Routes 2 and 0, which the log text names wired headset and earpiece,
                            // are left alone. Otherwise any Bluetooth routing is stopped,
                            // speakerphone is turned off, and the earpiece change is reported.
                            boolean wiredHeadsetOn = router.getCurrentRoute() == 2;
                            if (wiredHeadsetOn || router.getCurrentRoute() == 0) {
                                router.logger.log("EXCEPTION", "Already routing audio via wired headset or earpiece");
                            } else {
                                if (router.isBluetoothRouting()) {
                                    router.logger.log("INFO", "Stopping bluetooth routing as earpiece route was requested");
                                    router.bluetooth.stopRouting();
                                }
                                router.audioManager.setSpeakerphoneOn(false);
                                router.onRouteChanged("earpiece");
                            }
                        }
                        // This runs after the earpiece branch regardless of its outcome. If
                        // Bluetooth is available but not routing, leaving the speaker ends in
                        // Bluetooth routing rather than the earpiece.
                        if (fragment.getAudioRouter().isBluetoothAvailable() && !fragment.getAudioRouter().isBluetoothRouting()) {
                            fragment.getAudioRouter().routeToBluetooth();
                        }
                    } else {
                        AudioRouter router = fragment.getAudioRouter();
                        router.onRouteRequested("speaker");
                        // Bluetooth routing is stopped before speakerphone is switched on, and
                        // then the speaker change is reported.
                        if (router.isBluetoothRouting()) {
                            router.logger.log("INFO", "Stopping bluetooth routing as speaker route was requested");
                            router.bluetooth.stopRouting();
                        }
                        router.audioManager.setSpeakerphoneOn(true);
                        router.onRouteChanged("speaker");
                    }
                } else {
                    break;
                }

                break;
            }
            case 5: {
                CallFunctionFragment fragment = viewModel;
                if ((fragment == null ? 0 : 1) != 0) {
                    // Id 5 only delegates to the fragment's onRecordClick().
                    fragment.onRecordClick();
                    break;
                }
                break;
            }
            case 6: {
                CallFunctionFragment fragment = viewModel;
                if ((fragment == null ? 0 : 1) != 0) {
                    fragment.onHangupClick();
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Read and cleared under the lock shared with the setters and onFieldChange(), so a bit
        // set during this pass is kept for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both models are read once for the whole pass. If either is null, its LiveData below are
        // null and every value falls back to null or false.
        CallFunctionFragment viewModel = this.viewModel;
        CallViewModel callViewModel = this.callViewModel;
        Drawable muteDrawable = null;
        Drawable recordDrawable = null;
        Drawable muteBackground = null;
        Drawable speakerDrawable = null;
        Drawable speakerBackground = null;
        boolean showActions = false;
        int recordColor = 0;
        int actionsVisibility = 0;
        int recordContainerVisibility = 0;
        String recordingText = null;
        String durationValue = null;
        String displayNumber = null;
        String displayName = null;

        // Each mask combines 1024 for the full rebind, the setter bit that owns the LiveData, and
        // that LiveData's own bit. 1345 covers both fragment fields, 1281 is 1024 + 256 + 1 for
        // keypadVisible, and 1344 is 1024 + 256 + 64 for recordingVisible.
        if ((dirty & 1345) != 0) {
            if ((dirty & 1281) != 0) {
                LiveData mutedData = viewModel != null ? viewModel.keypadVisible : null;
                // Moves the observer for local field 0 onto this LiveData, or drops it when null.
                // A later value change then calls onFieldChange(0, ...) and sets bit 1.
                updateLiveDataRegistration(0, mutedData);
                // safeUnbox treats a missing value as false, so a null keypadVisible shows the
                // unmuted icon with no background.
                boolean isMuted = safeUnbox(mutedData != null ? (Boolean) mutedData.getValue() : null);
                if ((dirty & 1281) != 0) {
                    dirty |= isMuted ? 4096L : 2048L;
                    dirty |= isMuted ? 1048576L : 524288L;
                }
                // Muted shows ic_mute_off on an oval_white background. Unmuted shows ic_mute and
                // clears the background.
                muteDrawable = AppCompatResources.getDrawable(this.muteIcon.getContext(), isMuted ? R.drawable.ic_mute_off : R.drawable.ic_mute);
                muteBackground = isMuted ? AppCompatResources.getDrawable(this.muteIcon.getContext(), R.drawable.oval_white) : null;

            }
            if ((dirty & 1344) != 0) {
                LiveData speakerData = viewModel != null ? viewModel.recordingVisible : null;
                updateLiveDataRegistration(6, speakerData);
                // Speaker on shows ic_speaker_off on oval_white. Off or null shows ic_speaker with
                // no background.
                boolean isSpeakerOn = safeUnbox(speakerData != null ? (Boolean) speakerData.getValue() : null);
                if ((dirty & 1344) != 0) {
                    dirty |= isSpeakerOn ? 16384L : 8192L;
                    dirty |= isSpeakerOn ? 262144L : 131072L;
                }
                speakerBackground = isSpeakerOn ? AppCompatResources.getDrawable(this.speakerIcon.getContext(), R.drawable.oval_white) : null;
                speakerDrawable = isSpeakerOn ? AppCompatResources.getDrawable(this.speakerIcon.getContext(), R.drawable.ic_speaker_off) : AppCompatResources.getDrawable(this.speakerIcon.getContext(), R.drawable.ic_speaker);

            }
        }
        // 1726 is 1024 + 512 plus bits 2, 4, 8, 16, 32 and 128, the six callViewModel fields. For
        // example, setCallViewModel() sets 512, so every block below re-registers its LiveData,
        // while a duration change alone sets bit 2 and only the 1538 block runs.
        if ((dirty & 1726) != 0) {
            if ((dirty & 1538) != 0) {
                LiveData durationData = callViewModel != null ? callViewModel.duration : null;
                updateLiveDataRegistration(1, durationData);
                durationValue = durationData != null ? (String) durationData.getValue() : null;
            }
            if ((dirty & 1540) != 0) {
                LiveData numberData = callViewModel != null ? callViewModel.displayNumber : null;
                updateLiveDataRegistration(2, numberData);
                displayNumber = numberData != null ? (String) numberData.getValue() : null;
            }
            if ((dirty & 1544) != 0) {
                LiveData nameData = callViewModel != null ? callViewModel.displayName : null;
                updateLiveDataRegistration(3, nameData);
                displayName = nameData != null ? (String) nameData.getValue() : null;
            }
            if ((dirty & 1552) != 0) {
                LiveData recordingTextData = callViewModel != null ? callViewModel.recordingText : null;
                updateLiveDataRegistration(4, recordingTextData);
                recordingText = recordingTextData != null ? (String) recordingTextData.getValue() : null;
            }
            if ((dirty & 1568) != 0) {
                LiveData recordingData = callViewModel != null ? callViewModel.isRecording : null;
                updateLiveDataRegistration(5, recordingData);
                boolean isRecording = safeUnbox(recordingData != null ? (Boolean) recordingData.getValue() : null);
                if ((dirty & 1568) != 0) {
                    dirty |= isRecording ? 65536L : 32768L;
                    dirty |= isRecording ? 4194304L : 2097152L;
                }
                // Recording gives muteLabel the callSelected colour and muteButton ic_recording.
                // Not recording, or null, gives grayscale_sg_1_100_40 and ic_record_start.
                recordColor = getColorFromResource(this.muteLabel, isRecording ? R.color.callSelected : R.color.grayscale_sg_1_100_40);
                recordDrawable = AppCompatResources.getDrawable(this.muteButton.getContext(), isRecording ? R.drawable.ic_recording : R.drawable.ic_record_start);

            }
            if ((dirty & 1664) != 0) {
                LiveData actionsData = callViewModel != null ? callViewModel.showActions : null;
                updateLiveDataRegistration(7, actionsData);
                showActions = safeUnbox(actionsData != null ? (Boolean) actionsData.getValue() : null);
                if ((dirty & 1664) != 0) {
                    dirty |= showActions ? 16777216L : 8388608L;
                    dirty |= showActions ? 67108864L : 33554432L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. When showActions is true, actionLayout
                // and hangupButton are shown and recordContainer is hidden; false does the
                // opposite.
                actionsVisibility = showActions ? 0 : 8;
                recordContainerVisibility = showActions ? 8 : 0;

            }
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // only set from values computed in this pass.
        if ((dirty & 1568) != 0) {

            this.muteButton.setImageDrawable(recordDrawable);
            this.muteLabel.setTextColor(recordColor);
        }
        // Only the full rebind attaches listeners and enables the keypad: speakerButton gets id 5,
        // recordButton id 3, speakerButton2 id 4, hangupButton id 6, muteButton2 id 1 and
        // dialpadButton id 2. Setting a model later does not attach them again.
        if ((dirty & 1024) != 0) {
            ViewExtensions.setOnClickListenerWrapped(this.speakerButton, this.recordClickListener);
            this.dialKeypadBinding.setEnabled(true);
            ViewExtensions.setOnClickListenerWrapped(this.recordButton, this.muteClickListener);
            ViewExtensions.setOnClickListenerWrapped(this.speakerButton2, this.speakerClickListener);
            this.hangupButton.setOnClickListener(this.hangupClickListener);
            ViewExtensions.setOnClickListenerWrapped(this.muteButton2, this.dialpadToggleListener);

            ViewExtensions.setOnClickListenerWrapped(dialpadButton, dialpadClickListener);

        }
        if ((dirty & 1664) != 0) {
            this.actionLayout.setVisibility(actionsVisibility);
            // Keypad visibility follows showActions directly, while the other views use the
            // derived visibility ints.
            this.dialKeypadBinding.setVisible(showActions);
            this.hangupButton.setVisibility(actionsVisibility);
            this.recordContainer.setVisibility(recordContainerVisibility);
        }
        if ((dirty & 1281) != 0) {
            this.muteIcon.setBackground(muteBackground);
            this.muteIcon.setImageDrawable(muteDrawable);
        }
        if ((dirty & 1344) != 0) {
            this.speakerIcon.setBackground(speakerBackground);
            this.speakerIcon.setImageDrawable(speakerDrawable);
        }
        if ((dirty & 1544) != 0) {
            // recordLabel shows displayName, speakerLabel shows displayNumber, muteLabel shows
            // recordingText, and durationText shows the duration string.
            TextViewBindingAdapter.setText(this.recordLabel, displayName);
        }
        if ((dirty & 1540) != 0) {
            TextViewBindingAdapter.setText(this.speakerLabel, displayNumber);
        }
        if ((dirty & 1552) != 0) {
            TextViewBindingAdapter.setText(this.muteLabel, recordingText);
        }
        if ((dirty & 1538) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
        // Runs the keypad binding's own pending work after this binding's views are set.
        executeBindingsOn(this.dialKeypadBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included keypad has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.dialKeypadBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, dropping any field bits, since 1024 already matches every
            // mask.
            this.dirtyFlags = 1024L;
        }
        // The keypad is invalidated as well, so both bindings redraw on the same scheduled pass.
        this.dialKeypadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match those given to updateLiveDataRegistration(): 0 keypadVisible, 1
        // duration, 2 displayNumber, 3 displayName, 4 recordingText, 5 isRecording, 6
        // recordingVisible and 7 showActions. Id n sets bit 1 shifted left by n.
        switch (localFieldId) {
            case 0:
                // fieldId 0 is what a LiveData change reports. Returning true lets the base class
                // schedule a rebind; any other fieldId is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the keypad. The LiveData registered in executeBindings() are
        // only observed while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.dialKeypadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(CallFunctionFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 re-runs the keypadVisible and recordingVisible blocks, which moves fields 0
            // and 6 onto the new fragment's LiveData.
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setCallViewModel(CallViewModel callViewModel) {
        this.callViewModel = callViewModel;
        synchronized (this) {
            // Bit 512 re-runs all six callViewModel blocks and re-registers fields 1 to 5 and 7.
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
