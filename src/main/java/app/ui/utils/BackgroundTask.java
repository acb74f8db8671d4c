/*
 * Fixes the two type arguments of tasks.BaseTask to Object and Void.
 */
package app.ui.utils;

public class BackgroundTask extends tasks.BaseTask<Object, Void> {
}
