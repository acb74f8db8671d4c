/*
 * Ignores the emitted value and tells the control fragment to show its paid-plan prompt, using the
 * fragment's static access method.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailControlFragment;

import intrinsics.Intrinsics;

import rxfunctions.Consumer;

public final class PaidPlanErrorConsumer implements Consumer {
    public final int variant;
    public final CallDetailControlFragment fragment;

    public PaidPlanErrorConsumer(CallDetailControlFragment callDetailControlFragment, int i) {
        this.variant = i;
        this.fragment = callDetailControlFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Both variants do the same thing, so the variant number does not change the result.
        if (this.variant == 0) {
            CallDetailControlFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The item passed to accept is never read, so any emission or error routed here only
            // shows the prompt.
            CallDetailControlFragment._access$showPaidPlanFree(fragment);
        } else {
            CallDetailControlFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            CallDetailControlFragment._access$showPaidPlanFree(fragment);
        }
    }
}
