// Stand-in for the SIP stack's event listener (com.voipgrid.vialer.sip, absent from the app): the current call's id, mute, and the pending IP-change flag.
package com.voipgrid.vialer.sip;

import org.pjsip.pjsua2.AudioMedia;

public class SipEventListener {
    private final SipService2 engine;
    private String callId;

    public boolean ipChangePending;

    SipEventListener(SipService2 engine) {
        this.engine = engine;
    }

    /** The id of the current call, or of the last one once it has ended. */
    public String getCallId() {
        return callId;
    }

    void setCallId(String callId) {
        this.callId = callId;
    }

    /** Mutes or unmutes the current call's audio; nothing happens without a call. */
    public void setMuted(boolean muted) {
        SipCall call = engine.getCurrentCall();
        if (call == null) {
            return;
        }
        call.isMuted = muted;
        AudioMedia audio = AudioMedia.typecastFromMedia(call.getMedia(0));
        if (audio != null) {
            audio.adjustTxLevel(muted ? 0f : 1f);
        }
        call.callTracker.track(call.getSipCallId(), muted ? "MUTED" : "UNMUTED");
    }
}
