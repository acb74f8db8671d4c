// Stand-in for the SIP stack's call-event tracker (com.voipgrid.vialer.sip, absent from the app): logs and keeps each event of a call.
package com.voipgrid.vialer.sip;

import com.voipgrid.vialer.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class CallTracker {
    private final Logger logger = new Logger(this);
    private final List<String> events = new ArrayList<>();

    public void track(String callId, String event) {
        logger.log("INFO", callId + ": " + event);
        events.add(event);
    }

    /** The events tracked so far, oldest first (test hook). */
    public List<String> getEvents() {
        return events;
    }
}
