/*
 * Sends an account withdrawal or an unsubscription request from an RxJava chain, using the reason
 * and detail text captured at construction. Type 0 passes the reason's text and the detail to
 * withdraw. Every other type wraps them in an UnsubscriptionRequest and gives each response to a
 * CallbackConsumer built from the same two values. The incoming Boolean is only null-checked.
 */
package app.data;

import app.model2.WithdrawalReason;
import app.model4.UnsubscriptionRequest;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class DetailActionFunction implements Function {
    /**
     * 0 selects withdraw; every other value, negative included, selects unsubscribe.
     */
    public final int type;
    public final AuthRepository repository;
    public final WithdrawalReason reason;
    public final String detail;

    public DetailActionFunction(AuthRepository authRepository, WithdrawalReason withdrawalReason, String str, int i) {
        this.type = i;
        this.repository = authRepository;
        this.reason = withdrawalReason;
        this.detail = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                AuthRepository this$0 = this.repository;
                WithdrawalReason reasonEnum = this.reason;
                String detail = this.detail;
                Boolean it = (Boolean) obj;
                // Reason and detail are checked on each apply, not in the constructor, so a null
                // passed at construction only fails once the function runs.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(reasonEnum, "$reasonEnum");
                Intrinsics.checkNotNullParameter(detail, "$detail");
                Intrinsics.checkNotNullParameter(it, "it");
                return this$0.api.withdraw(reasonEnum.text, detail);
            default:
                AuthRepository this$02 = this.repository;
                WithdrawalReason reasonEnum2 = this.reason;
                String detail2 = this.detail;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(reasonEnum2, "$reasonEnum");
                Intrinsics.checkNotNullParameter(detail2, "$detail");
                Intrinsics.checkNotNullParameter(it2, "it");
                return this$02.api.unsubscribe(new UnsubscriptionRequest(reasonEnum2.text, detail2)).doOnNext(new CallbackConsumer(reasonEnum2, detail2));
        }
    }
}
