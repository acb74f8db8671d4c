// Stand-in for the SIP stack's call (com.voipgrid.vialer.sip, absent from the app): one call's number, direction, state and mute flag.
package com.voipgrid.vialer.sip;

import com.voipgrid.vialer.logging.Logger;

import org.pjsip.pjsua2.Call;

public class SipCall extends Call {
    public static final String OUTGOING = "outgoing";
    public static final String INCOMING = "incoming";

    /** States: CALL_CALLING (outgoing, not answered), CALL_RINGING (incoming, not answered), CALL_CONNECTED, CALL_DISCONNECTED. */
    static final String CALLING = "CALL_CALLING";
    static final String RINGING = "CALL_RINGING";
    static final String CONNECTED = "CALL_CONNECTED";
    static final String DISCONNECTED = "CALL_DISCONNECTED";

    public final String identifier;
    public boolean isMuted;
    public final Logger logger = new Logger(this);
    public final CallTracker callTracker = new CallTracker();

    private final String phoneNumber;
    private final String name;
    private final String direction;
    String state;

    SipCall(String identifier, String phoneNumber, String name, String direction, String state) {
        this.identifier = identifier;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.direction = direction;
        this.state = state;
    }

    public String getSipCallId() {
        return identifier;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNumber() {
        return phoneNumber;
    }

    /** The caller's display name, if the far end sent one. */
    public String getName() {
        return name;
    }

    /** "outgoing" or "incoming". */
    public String getDirection() {
        return direction;
    }

    public String getState() {
        return state;
    }

    /** Extra data for the ringing notification; the stand-in has none. */
    public Object getExtra() {
        return null;
    }

    /** True while the call is answered and not ended. */
    public boolean isActive() {
        return CONNECTED.equals(state);
    }
}
