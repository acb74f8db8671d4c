/*
 * Decides, after a call list loads, whether to load it again. If any call is still pending, it
 * waits one second and reloads through CallFlowHandler; otherwise it passes the list on. Kind 0
 * reloads the recent list through CallFlowHandler kind 11, and any other kind reloads the absent
 * list through kind 12. Both share the repository's retryCount, and once it reaches 3 no further
 * delayed reload is scheduled.
 */
package app.data;

import app.model2.CallStatus;
import app.model4.Call2;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class RetryPendingFunction implements Function {
    public final int kind;
    /**
     * False marks a fresh load that clears retryCount. True keeps the count from earlier reloads.
     */
    public final boolean reset;
    public final CallRepository viewModel;

    @Override
    public final Object apply(Object input) {
        CallStatus started = CallStatus.started;
        int kind = this.kind;
        // The value 1 only triggers the delayed reload; its number is never used.
        Integer one = 1;
        Object call = null;
        switch (kind) {
            case 0:
                boolean reset = this.reset;
                CallRepository viewModel = this.viewModel;
                Iterable iterable = (List) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(iterable, "it");
                if (!reset) {
                    viewModel.retryCount = 0;
                }
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    // A call counts as pending when its status is started or it is not yet
                    // processed. The first such call ends the search, and an empty list has none.
                    if (!(((Call2) next).getStatus() != started && ((Call2) next).getProcessed())) {
                        call = next;
                        break;
                    }
                }
                // while a call is still pending, reload up to three times, one second apart
                if (call != null) {
                    // For example, counts 0, 1 and 2 each schedule a reload and rise to 1, 2 and
                    // 3. At 3 the list is emitted as is, even with calls still pending.
                    int count = viewModel.retryCount;
                    if (count < 3) {
                        viewModel.retryCount = count + 1;
                        TimeUnit unit = TimeUnit.SECONDS;
                        Intrinsics.checkNotNullParameter(unit, "unit");
                        return Observable.just(one).delay(1, unit).flatMap(new CallFlowHandler(viewModel, 11));
                    }
                }
                // No pending call, or the limit reached: the loaded list is emitted unchanged.
                return Observable.just(iterable);
            default:
                boolean reset4 = this.reset;
                CallRepository viewModel2 = this.viewModel;
                Iterable iterable2 = (List) input;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(iterable2, "it");
                if (!reset4) {
                    viewModel2.retryCount = 0;
                }
                Iterator iterator2 = iterable2.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Object next2 = iterator2.next();
                    if (!(((Call2) next2).getStatus() != started && ((Call2) next2).getProcessed())) {
                        call = next2;
                        break;
                    }
                }
                // Same as kind 0, but the reload goes through CallFlowHandler kind 12, the absent
                // list.
                if (call != null) {
                    int count2 = viewModel2.retryCount;
                    if (count2 < 3) {
                        viewModel2.retryCount = count2 + 1;
                        TimeUnit unit2 = TimeUnit.SECONDS;
                        Intrinsics.checkNotNullParameter(unit2, "unit");
                        return Observable.just(one).delay(1, unit2).flatMap(new CallFlowHandler(viewModel2, 12));
                    }
                }
                return Observable.just(iterable2);
        }
    }

    public RetryPendingFunction(boolean reset, CallRepository callRepository, int kind) {
        this.kind = kind;
        this.reset = reset;
        this.viewModel = callRepository;
    }
}
