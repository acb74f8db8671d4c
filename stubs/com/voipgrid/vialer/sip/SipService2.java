// Stand-in for the SIP stack's engine (com.voipgrid.vialer.sip, embedded in the app and absent from it; no network, no PJSIP):
// places and takes one call at a time in memory and publishes each step to the app's CallStateStore.
// Outgoing: OUT_CALL, then CONNECTED once the far end answers (remoteAnswer), then DISCONNECTED, IDLE.
// Incoming (simulateIncoming): IN_CALL_RING, then IN_CALL and CONNECTED on answer, or CANCELLED on decline, IN_CALL_MISSED,
// CALL_ANSWERED_ELSE_WHERE; each ends in IDLE. The simulate*/remote* methods are the hooks a test drives.
package com.voipgrid.vialer.sip;

import android.os.Handler;
import android.os.Looper;

import app.voip.call.CallState;
import app.voip.call.CallStateStore;
import app.voip.call.VoipInfo;

import com.voipgrid.vialer.logging.Logger;

import java.util.UUID;

public class SipService2 {
    private final CallStateStore store;
    private final VoipInfo voipInfo;
    private final SipEventListener eventListener = new SipEventListener(this);
    private final Logger logger = new Logger(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private SipCall currentCall;
    private SipService service;

    public SipService2(Object config, Object networkSession, CallStateStore store, VoipInfo voipInfo) {
        this.store = store;
        this.voipInfo = voipInfo;
        store.setSipListener(eventListener);
    }

    public SipCall getCurrentCall() {
        return currentCall;
    }

    public SipEventListener getEventListener() {
        return eventListener;
    }

    void attach(SipService service) {
        this.service = service;
    }

    /** Dials number; ignored while another call is up. */
    public void placeCall(String number) {
        onMain(() -> {
            if (currentCall != null) {
                logger.log("WARNING", "A call is already in progress, not calling " + number);
                return;
            }
            start(new SipCall(UUID.randomUUID().toString(), number, null, SipCall.OUTGOING, SipCall.CALLING), CallState.OUT_CALL);
        });
    }

    /** Answers the ringing incoming call. */
    public void answer() {
        onMain(() -> {
            if (isRinging()) {
                currentCall.state = SipCall.CONNECTED;
                publish(CallState.IN_CALL);
                publish(CallState.CONNECTED);
            }
        });
    }

    /** Declines the ringing incoming call. */
    public void decline() {
        onMain(() -> {
            if (isRinging()) {
                finish(CallState.CANCELLED);
            }
        });
    }

    /** Hangs up the current call, from this side. */
    public void hangup() {
        onMain(() -> {
            if (currentCall == null) {
                return;
            }
            if (isRinging()) {
                finish(CallState.CANCELLED);
            } else {
                end();
            }
        });
    }

    // ---- Hooks: what the far end and the network do

    /** A call from number comes in and rings. */
    public void simulateIncoming(String number, String callId) {
        simulateIncoming(number, null, callId);
    }

    /** A call from number, showing name, comes in and rings; ignored while another call is up. */
    public void simulateIncoming(String number, String name, String callId) {
        onMain(() -> {
            if (currentCall == null) {
                start(new SipCall(callId, number, name, SipCall.INCOMING, SipCall.RINGING), CallState.IN_CALL_RING);
            }
        });
    }

    /** The far end answers the outgoing call. */
    public void remoteAnswer() {
        onMain(() -> {
            if (currentCall != null && SipCall.CALLING.equals(currentCall.state)) {
                currentCall.state = SipCall.CONNECTED;
                publish(CallState.CONNECTED);
            }
        });
    }

    /** The far end hangs up: an answered call ends, an unanswered incoming one is missed. */
    public void remoteHangup() {
        onMain(() -> {
            if (currentCall == null) {
                return;
            }
            if (isRinging()) {
                finish(CallState.IN_CALL_MISSED);
            } else {
                end();
            }
        });
    }

    /** The caller gives up before the incoming call is answered. */
    public void simulateMissed() {
        onMain(() -> {
            if (isRinging()) {
                finish(CallState.IN_CALL_MISSED);
            }
        });
    }

    /** Another device of this account answers the incoming call. */
    public void simulateAnsweredElsewhere() {
        onMain(() -> {
            if (isRinging()) {
                finish(CallState.CALL_ANSWERED_ELSE_WHERE);
            }
        });
    }

    // ---- Internals

    private boolean isRinging() {
        return currentCall != null && SipCall.RINGING.equals(currentCall.state);
    }

    private void start(SipCall call, CallState state) {
        currentCall = call;
        eventListener.setCallId(call.identifier);
        store.currentCall = call;
        publish(state);
    }

    private void end() {
        currentCall.state = SipCall.DISCONNECTED;
        publish(CallState.DISCONNECTED);
        clear();
        store.setCallState(CallState.IDLE);
    }

    private void finish(CallState state) {
        currentCall.state = SipCall.DISCONNECTED;
        publish(state);
        clear();
        store.setCallState(CallState.IDLE);
    }

    private void clear() {
        currentCall = null;
        store.currentCall = null;
        if (service != null) {
            service.ringtone.stop();
            service.stopSelf();
        }
    }

    private void publish(CallState state) {
        logger.log("INFO", currentCall.identifier + " " + currentCall.getDirection() + " " + currentCall.getPhoneNumber() + ": " + state);
        store.setCallData(state, currentCall.getPhoneNumber(), voipInfo.getUsername(), currentCall.identifier);
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
