/*
 * Maps an emitted Boolean to a redecode request: it builds a RedecodingRequest from the captured
 * call id, two channels and a language, picks an engine name from that language, and returns
 * whatever api.redecode returns. The Boolean must be non-null, but its value is not used.
 */
package app.data;

import app.api.ApiClient;
import app.model4.RedecodingRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CallRequestMapper implements Function {

    public CallRequestMapper(AuthRemoteSource viewModel, String callId, String caller, String directionData,
                             String callee, String lang) {
        this.viewModel = viewModel;
        this.callId = callId;
        this.caller = caller;
        this.directionData = directionData;
        this.callee = callee;
        this.lang = lang;
    }

    @Override
    public final Object apply(Object value) {
        // A non-Boolean value fails the cast, and a null one fails checkNotNullParameter.
        return apply(viewModel, callId, caller, directionData, callee, lang, (Boolean) value);
    }

    private static Object apply(AuthRemoteSource this$0, String $callId, String $caller,
                                String $directionData, String $callee, String $lang, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callId, "$callId");
        Intrinsics.checkNotNullParameter($caller, "$caller");
        Intrinsics.checkNotNullParameter($directionData, "$directionData");
        Intrinsics.checkNotNullParameter($callee, "$callee");
        Intrinsics.checkNotNullParameter($lang, "$lang");
        Intrinsics.checkNotNullParameter(it, "it");
        ApiClient client = this$0.api;
        // Korean and Japanese calls use the "zeroth" engine, all others "amazon".
        RedecodingRequest request = new RedecodingRequest($callId, new RedecodingRequest.Channel($caller,
                        $directionData, "answer"), new RedecodingRequest.Channel($callee, $directionData, "dial"),
                        $lang,
                        !Intrinsics.areEqual($lang, "ko-KR") && !Intrinsics.areEqual($lang, "ja-JP")
                                ? "amazon" : "zeroth");
        // The result of redecode is returned unchanged as this function's output.
        return client.redecode(request);
    }

    /**
     * Only its api field is used, to send the request.
     */
    public final AuthRemoteSource viewModel;
    public final String callId;
    public final String caller;
    public final String directionData;
    public final String callee;
    public final String lang;
}
