package app.data;

/**
 * The meaning of value changes with kind: transcription id in kind 0, language code in kind 1,
 * second search argument in kind 2, and highlight id for any other kind. The Boolean input is
 * never read.
 */
public final class CallTextFunction implements r7.e_2 {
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
                r4.d_2.g(viewModel, "this$0");
                r4.d_2.g(callId, "$callId");
                r4.d_2.g(value, "$transcriptionId");
                r4.d_2.g(flag, "it");
                return viewModel.api.getTranscription(callId, value);
            case 1:
                CallRepository viewModel2 = this.viewModel;
                String callId2 = this.callId;
                String value2 = this.value;
                Boolean flag2 = (Boolean) input;
                r4.d_2.g(viewModel2, "this$0");
                r4.d_2.g(callId2, "$callId");
                r4.d_2.g(value2, "$languageCode");
                r4.d_2.g(flag2, "it");
                return viewModel2.api.translateCall(callId2, value2);
            case 2:
                CallRepository viewModel3 = this.viewModel;
                String callId3 = this.callId;
                String value3 = this.value;
                Boolean flag3 = (Boolean) input;
                r4.d_2.g(viewModel3, "this$0");
                // In kind 2 the callId field holds the search text. It is sent together with
                // value, a fixed 20 and false.
                r4.d_2.g(callId3, "$searchText");
                r4.d_2.g(flag3, "it");
                return viewModel3.api.searchCalls(callId3, value3, 20, false);
            default:
                CallRepository viewModel4 = this.viewModel;
                String callId4 = this.callId;
                String value4 = this.value;
                Boolean flag4 = (Boolean) input;
                r4.d_2.g(viewModel4, "this$0");
                r4.d_2.g(callId4, "$callId");
                r4.d_2.g(value4, "$highlightId");
                r4.d_2.g(flag4, "it");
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
