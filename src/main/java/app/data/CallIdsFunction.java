/*
 * Turns an array of call ids into one bulk request on CallRepository.api. Kind 0 deletes the
 * calls, kind 1 marks them read, and any other kind marks them unread. The ids are copied into a
 * list and wrapped in CallIds for the request body. The read and unread results then go to a
 * CallIdsConsumer, kind 0 or 1, which also gets the original array. The incoming Boolean only
 * starts the request.
 */
package app.data;

import app.model4.CallIds;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import kotlin.collections.ArraysKt;

public final class CallIdsFunction implements Function {
    public final int kind;
    public final String[] callIds;
    public final CallRepository viewModel;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                String[] callIds = this.callIds;
                CallRepository viewModel = this.viewModel;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(callIds, "$callIds");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(flag, "it");
                // An empty array gives an empty id list, and the request is still sent.
                List idList = ArraysKt.toList(callIds);
                return viewModel.api.deleteCalls(new CallIds(idList));
            case 1:
                String[] callIds2 = this.callIds;
                CallRepository viewModel2 = this.viewModel;
                Boolean flag2 = (Boolean) input;
                Intrinsics.checkNotNullParameter(callIds2, "$callIds");
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(flag2, "it");
                List idList2 = ArraysKt.toList(callIds2);
                // doOnNext runs the consumer on each result without changing what is emitted.
                return viewModel2.api.markCallsRead(new CallIds(idList2)).doOnNext(new CallIdsConsumer(viewModel2, callIds2, 0));
            default:
                String[] callIds3 = this.callIds;
                CallRepository viewModel3 = this.viewModel;
                Boolean flag3 = (Boolean) input;
                Intrinsics.checkNotNullParameter(callIds3, "$callIds");
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(flag3, "it");
                List idList3 = ArraysKt.toList(callIds3);
                return viewModel3.api.markCallsUnread(new CallIds(idList3)).doOnNext(new CallIdsConsumer(viewModel3, callIds3, 1));
        }
    }

    public CallIdsFunction(String[] callIds, CallRepository callRepository, int kind) {
        this.kind = kind;
        this.callIds = callIds;
        this.viewModel = callRepository;
    }
}
