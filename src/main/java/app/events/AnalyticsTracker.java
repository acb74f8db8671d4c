package app.events;

import ai.prirolix.switch_android.MyApplication;

public final class AnalyticsTracker {
    /**
     * Passes s through unchanged, resolving the global application from the companion on every
     * call.
     */
    public static void trackEvent(MyApplication.Companion companion, String s) {
        com.segment.analytics.b_2.h(companion.getGlobalApplication()).f(s);
    }
}
