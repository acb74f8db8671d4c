// Stand-in for PJSIP's pjsua2 Java binding: one media stream of a call and its type (pjmedia_type).
package org.pjsip.pjsua2;

public class CallMediaInfo {
    static final int PJMEDIA_TYPE_AUDIO = 1;

    private final int type;

    CallMediaInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
