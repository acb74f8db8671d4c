package app.callback;

import android.view.View;

/**
 * Focus listener of the binding classes: passes each focus change to the binding with the id of
 * the view whose focus changed.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    final FocusHandler mListener;
    final int mSourceId;

    public FocusChangeListener(FocusHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View callbackArg_0, boolean callbackArg_1) {
        mListener.onFocusChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface FocusHandler {
        void onFocusChanged(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
