package app.events;

import android.content.Context;
import com.segment.analytics.Analytics;

public final class AnalyticsTracker {
    /**
     * Reports s to Segment as the screen being shown.
     */
    public static void trackEvent(Context context, String s) {
        Analytics.with(context).screen(s);
    }
}
