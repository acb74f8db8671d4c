/*
 * Runs requests about one call that need a second string, chosen by kind on CallRepository.api:
 * kind 0 fetches a transcription, kind 1 a translation, kind 2 a search, kind 4 a trash page, and
 * any other kind a highlight. The callId field is the call id in most kinds, but the search text
 * in kind 2 and a cursor in kind 4. value holds the transcription id, the language code, the
 * second search argument or the highlight id. The incoming Boolean is a trigger and only
 * null-checked.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class CallTextFunction implements Function {
    public final int kind;
    public final CallRepository viewModel;
    public final String callId;
    public final String value;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                CallRepository viewModel = this.viewModel;
                String callId = this.callId;
                String value = this.value;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(callId, "$callId");
                Intrinsics.checkNotNullParameter(value, "$transcriptionId");
                Intrinsics.checkNotNullParameter(flag, "it");
                return viewModel.api.getTranscription(callId, value);
            case 1:
                CallRepository viewModel2 = this.viewModel;
                String callId2 = this.callId;
                String value2 = this.value;
                Boolean flag2 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(callId2, "$callId");
                Intrinsics.checkNotNullParameter(value2, "$languageCode");
                Intrinsics.checkNotNullParameter(flag2, "it");
                return viewModel2.api.translateCall(callId2, value2);
            case 2:
                CallRepository viewModel3 = this.viewModel;
                String callId3 = this.callId;
                String value3 = this.value;
                Boolean flag3 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(callId3, "$searchText");
                // value is not null-checked in this kind before it is passed as the second search
                // argument. The page size of 20 and the false flag are fixed for every search.
                Intrinsics.checkNotNullParameter(flag3, "it");
                return viewModel3.api.searchCalls(callId3, value3, 20, false);
            case 4:
                // Kind 4 is a page of the trash: deleted calls older than the createdAt cursor in
                // callId (null: from the newest).
                return this.viewModel.api.getCalls(null, null, this.callId, null, true, 20);
            default:
                CallRepository viewModel4 = this.viewModel;
                String callId4 = this.callId;
                String value4 = this.value;
                Boolean flag4 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                Intrinsics.checkNotNullParameter(callId4, "$callId");
                Intrinsics.checkNotNullParameter(value4, "$highlightId");
                Intrinsics.checkNotNullParameter(flag4, "it");
                return viewModel4.api.getHighlight(callId4, value4);
        }
    }

    public CallTextFunction(CallRepository viewModel, String callId, String value, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callId = callId;
        this.value = value;
    }
}
