package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;

public final class ActivityLauncher {
    /**
     * Builds a MyIntent on the given navigator and starts it at once; a null navigator throws
     * NullPointerException.
     */
    public static void launch(ActivityNavigator activityNavigator,
            Class activityClass, boolean clearTop, boolean finish,
            int requestCode) {
        activityNavigator.new MyIntent(activityClass, clearTop, finish, requestCode).start();
    }
}
