/*
 * Callback that receives a PageRequest together with an error message string.
 */
package app.ui.utils;

public interface ResultCallback {
    void onResult(PageRequest request, String errorMessage);
}
