// Stand-in for PJSIP's pjsua2 Java binding: the options of an IP-address change.
package org.pjsip.pjsua2;

public class IpChangeParam {
    private boolean restartListener = true;

    public void setRestartListener(boolean value) {
        restartListener = value;
    }

    public boolean getRestartListener() {
        return restartListener;
    }
}
