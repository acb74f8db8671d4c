package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;

/** ActivityLauncher.launch under the name the My-info tab's binding calls. */
public final class Navigation {
    public static void startActivity(ActivityNavigator activityNavigator, Class activityClass, boolean clearTop,
            boolean finish, int defaultMask) {
        ActivityLauncher.launch(activityNavigator, activityClass, clearTop, finish, defaultMask);
    }
}
