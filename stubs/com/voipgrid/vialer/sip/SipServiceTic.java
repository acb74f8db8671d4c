// Stand-in for the SIP stack's ticker holder (com.voipgrid.vialer.sip, absent from the app): the running flag and the service the app's SipTicker looks after.
package com.voipgrid.vialer.sip;

public class SipServiceTic {
    public volatile boolean isRunning = true;
    public final Object sipService;

    public SipServiceTic(SipService sipService) {
        this.sipService = sipService;
    }
}
