// Stand-in for PJSIP's pjsua2 Java binding: the library endpoint; it keeps the IP changes it was asked to handle.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class Endpoint {
    private static final Endpoint INSTANCE = new Endpoint();

    private final List<IpChangeParam> ipChanges = new ArrayList<>();

    public static Endpoint instance() {
        return INSTANCE;
    }

    public void handleIpChange(IpChangeParam param) {
        ipChanges.add(param);
    }

    /** The IP changes handled so far (test hook). */
    public List<IpChangeParam> getHandledIpChanges() {
        return ipChanges;
    }
}
