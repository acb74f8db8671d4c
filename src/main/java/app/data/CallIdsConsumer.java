package app.data;

import app.model.Trigger;
import intrinsics.Intrinsics;
import reactive.ValueConsumer;

import java.util.Arrays;

/**
 * Kind 0 removes the calls with true, and any other kind with false. The trigger value is not
 * read.
 */
public final class CallIdsConsumer implements ValueConsumer {
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                apply(owner, callIds, (Trigger) value);
                break;
            default:
                apply$1(owner, callIds, (Trigger) value);
                break;
        }
    }

    public final int kind;
    public final CallRepository owner;
    public final String[] callIds;

    public CallIdsConsumer(CallRepository this$0, String[] $callIds, int kind_) {
        kind = kind_;
        owner = this$0;
        this.callIds = $callIds;
    }
    private static void apply(CallRepository this$0, String[] $callIds, Trigger it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callIds, "$callIds");
        // A copy is passed, so removeCalls cannot change the captured array that later triggers
        // would reuse.
        this$0.removeCalls(true, Arrays.copyOf($callIds, $callIds.length));
    }
    private static void apply$1(CallRepository this$0, String[] $callIds, Trigger it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callIds, "$callIds");
        // Same copy as in apply, but with false as the first argument.
        this$0.removeCalls(false, Arrays.copyOf($callIds, $callIds.length));
    }
}
