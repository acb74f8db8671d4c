// Stand-in for PJSIP's pjsua2 Java binding: the SWIG vector of a call's media descriptions.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class CallMediaInfoVector {
    private final List<CallMediaInfo> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public CallMediaInfo get(int i) {
        return items.get(i);
    }

    public void add(CallMediaInfo x) {
        items.add(x);
    }
}
