package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;

public final class ActivityLauncher {
    /**
     * Builds a MyIntent on the given navigator and starts it at once; a null navigator throws
     * NullPointerException. defaultMask marks which of the two flags the caller left at their
     * default (false), as the callers pass them.
     */
    public static void launch(ActivityNavigator activityNavigator,
            Class activityClass, boolean clearTop, boolean finish,
            int defaultMask) {
        activityNavigator.new MyIntent(activityClass, clearTop, finish).start();
    }
}
