/*
 * Runs single-call requests on CallRepository.api, chosen by kind: delete, restore, a getCalls
 * request built on the stored string, mark read, a lookup by phone number, and mark unread for any
 * other kind. The stored callId string is a call id in most kinds but a phone number in kind 4.
 * The incoming Boolean is only null-checked and acts as a trigger.
 */
package app.data;

import app.api.ApiClient;
import app.textutil.AppTextUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class CallLookupFunction implements Function {
    public final int kind;
    public final CallRepository viewModel;
    public final String callId;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                CallRepository viewModel = this.viewModel;
                String callId = this.callId;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(callId, "$callId");
                Intrinsics.checkNotNullParameter(flag, "it");
                // Kinds 0 and 1 return the API stream unchanged, each as a single request.
                return viewModel.api.deleteCall(callId);
            case 1:
                CallRepository viewModel2 = this.viewModel;
                String callId2 = this.callId;
                Boolean flag2 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(callId2, "$callId");
                Intrinsics.checkNotNullParameter(flag2, "it");
                return viewModel2.api.restoreCall(callId2);
            case 2:
                CallRepository viewModel3 = this.viewModel;
                Boolean flag3 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(flag3, "it");
                ApiClient calls = viewModel3.api;
                // Passes the stored string as the third getCalls argument with the true flag.
                // Unlike the other kinds, this one does not null-check the string first.
                return ApiClient.Calls.getCalls(calls, null, null, this.callId, null, true, 0, 43, null);
            case 3:
                CallRepository viewModel4 = this.viewModel;
                String callId3 = this.callId;
                Boolean flag4 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                Intrinsics.checkNotNullParameter(callId3, "$callId");
                Intrinsics.checkNotNullParameter(flag4, "it");
                return viewModel4.api.markCallRead(callId3);
            case 4:
                CallRepository viewModel5 = this.viewModel;
                String number = this.callId;
                Boolean bool = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel5, "this$0");
                Intrinsics.checkNotNullParameter(number, "$number");
                Intrinsics.checkNotNullParameter(bool, "it");
                ApiClient calls2 = viewModel5.api;
                // The user setting picks the number form. If useCountryPrefix is true, the number
                // goes to withCountryPrefix with "+1"; otherwise it goes to stripFormatting. The
                // result becomes the fourth getCalls argument.
                boolean prefixed = viewModel5.repositoryCached.useCountryPrefix();
                String number2 = this.callId;
                if (prefixed) {
                    number2 = AppTextUtils.withCountryPrefix(number2, "+1");
                } else {
                    number2 = AppTextUtils.stripFormatting(number2);
                }
                // The sixth argument here is 1, while the other static getCalls requests in these
                // classes pass 0.
                return ApiClient.Calls.getCalls(calls2, null, null, null, number2, false, 1, 23, null);
            // Any kind not handled above marks the call unread.
            default:
                CallRepository viewModel6 = this.viewModel;
                String callId5 = this.callId;
                Boolean flag5 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel6, "this$0");
                Intrinsics.checkNotNullParameter(callId5, "$callId");
                Intrinsics.checkNotNullParameter(flag5, "it");
                return viewModel6.api.markCallUnread(callId5);
        }
    }

    public CallLookupFunction(CallRepository viewModel, String callId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callId = callId;
    }
}
