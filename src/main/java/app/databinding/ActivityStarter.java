package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;

/** ActivityLauncher.launch under the name the settings screen's binding calls. */
public final class ActivityStarter {
    public static void start(ActivityNavigator activityNavigator, Class activityClass, boolean clearTop,
            boolean finish, int defaultMask) {
        ActivityLauncher.launch(activityNavigator, activityClass, clearTop, finish, defaultMask);
    }
}
