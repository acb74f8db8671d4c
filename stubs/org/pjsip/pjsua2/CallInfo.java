// Stand-in for PJSIP's pjsua2 Java binding: the call information the app reads (its media list).
package org.pjsip.pjsua2;

public class CallInfo {
    private final CallMediaInfoVector media;

    CallInfo(CallMediaInfoVector media) {
        this.media = media;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }
}
