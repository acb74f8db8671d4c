/*
 * Maps a sign-in response to a profile request on CallSessionRepository. Both kinds do the same
 * thing: the EmailSignIn value is only null-checked and then discarded, and getProfile() becomes
 * the next stage. The tokens in the response are not used here.
 */
package app.data;

import app.model4.EmailSignIn;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class CallResultFunction implements Function {
    public final int kind;
    public final CallSessionRepository owner;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CallSessionRepository this$0 = this.owner;
                EmailSignIn it = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return this$0.getProfile();
            default:
                CallSessionRepository this$02 = this.owner;
                EmailSignIn it2 = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                return this$02.getProfile();
        }
    }

    public CallResultFunction(CallSessionRepository callSessionRepository, int kind) {
        this.kind = kind;
        this.owner = callSessionRepository;
    }
}
