/*
 * Passes touch events on keyword views to the fragment's onKeywordTouch and returns its result.
 * That result tells Android whether the touch was consumed.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailKeywordFragment;

import android.view.MotionEvent;
import android.view.View;

import intrinsics.Intrinsics;

public final class CallKeywordTouchListener implements View.OnTouchListener {
    public final int variant;
    public final CallDetailKeywordFragment fragment;

    public CallKeywordTouchListener(CallDetailKeywordFragment callDetailKeywordFragment, int i) {
        this.variant = i;
        this.fragment = callDetailKeywordFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both branches make the same call; variant only chooses which branch runs.
        if (this.variant == 0) {
            CallDetailKeywordFragment fragment = this.fragment;
            CallDetailKeywordFragment.Companion companion = CallDetailKeywordFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "v");
            Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
            // Returning the fragment's result lets it decide whether later events of the same
            // gesture come to this view.
            return fragment.onKeywordTouch(view, motionEvent);
        }
        CallDetailKeywordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        return fragment.onKeywordTouch(view, motionEvent);
    }
}
