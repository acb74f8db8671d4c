/*
 * Tells CallRepository to remove the captured call ids once a Retrofit response arrives, without
 * looking at the response. Kind 0 calls removeCalls with true, and any other kind calls it with
 * false.
 */
package app.data;

import retrofit2.Response;

import java.util.Arrays;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CallIdsConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        // Any kind other than 0, not only 1, reaches apply$1 and its false flag.
        switch (kind) {
            case 0:
                apply(owner, callIds, (Response) value);
                break;
            default:
                apply$1(owner, callIds, (Response) value);
                break;
        }
    }

    public final int kind;
    public final CallRepository owner;
    /**
     * The same array is reused each time accept runs.
     */
    public final String[] callIds;

    public CallIdsConsumer(CallRepository this$0, String[] $callIds, int kind_) {
        kind = kind_;
        owner = this$0;
        this.callIds = $callIds;
    }
    private static void apply(CallRepository this$0, String[] $callIds, Response it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callIds, "$callIds");
        // Arrays.copyOf passes a fresh copy of the ids as the varargs array, so whatever
        // removeCalls does to its array leaves callIds untouched.
        this$0.removeCalls(true, Arrays.copyOf($callIds, $callIds.length));
    }
    private static void apply$1(CallRepository this$0, String[] $callIds, Response it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callIds, "$callIds");
        this$0.removeCalls(false, Arrays.copyOf($callIds, $callIds.length));
    }
}
