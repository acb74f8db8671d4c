// Stand-in for the SIP stack's call notifier (com.voipgrid.vialer.sip, absent from the app): keeps what it was last asked to show
// (the app's own CallEventHandler posts the ringing notification).
package com.voipgrid.vialer.sip;

import app.voip.call.CallState;

public class CallNotifier {
    private CallState shownState;
    private String shownNumber;
    private String shownName;

    public void show(CallState state, String number, String name, Object extra) {
        shownState = state;
        shownNumber = number;
        shownName = name;
    }

    public CallState getShownState() {
        return shownState;
    }

    public String getShownNumber() {
        return shownNumber;
    }

    public String getShownName() {
        return shownName;
    }
}
