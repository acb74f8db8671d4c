/*
 * Both static methods forward every argument unchanged to ActivityLauncher.launch, so calling
 * either name has the same effect; nothing is checked, changed or returned here.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;

/** ActivityLauncher.launch under the names the contacts tab's and account screen's bindings call. */
public final class NavigatorExtensions {
    /**
     * The flags and defaultMask are only passed through; what they do is decided inside
     * ActivityLauncher.
     */
    public static void start(ActivityNavigator activityNavigator, Class activityClass, boolean clearTop,
            boolean finish, int defaultMask) {
        ActivityLauncher.launch(activityNavigator, activityClass, clearTop, finish, defaultMask);
    }

    public static void startActivity(ActivityNavigator activityNavigator, Class activityClass, boolean clearTop,
            boolean finish, int defaultMask) {
        ActivityLauncher.launch(activityNavigator, activityClass, clearTop, finish, defaultMask);
    }
}
