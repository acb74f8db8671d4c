package app.data;

import app.model4.CallIds;
import java.util.List;

/**
 * Kind 0 deletes the given ids, 1 marks them read, and any other kind marks them unread. The
 * Boolean input is never read.
 */
public final class CallIdsFunction implements r7.e_2 {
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
                r4.d_2.g(callIds, "$callIds");
                r4.d_2.g(viewModel, "this$0");
                r4.d_2.g(flag, "it");
                List idList = n8.f_2.I(callIds);
                return viewModel.api.deleteCalls(new CallIds(idList));
            case 1:
                String[] callIds2 = this.callIds;
                CallRepository viewModel2 = this.viewModel;
                Boolean flag2 = (Boolean) input;
                r4.d_2.g(callIds2, "$callIds");
                r4.d_2.g(viewModel2, "this$0");
                r4.d_2.g(flag2, "it");
                List idList2 = n8.f_2.I(callIds2);
                // The read and unread requests attach a CallIdsConsumer holding the same ids,
                // built with 0 for read and 1 for unread. Delete attaches none.
                return viewModel2.api.markCallsRead(new CallIds(idList2)).g(new CallIdsConsumer(viewModel2, callIds2, 0), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            default:
                String[] callIds3 = this.callIds;
                CallRepository viewModel3 = this.viewModel;
                Boolean flag3 = (Boolean) input;
                r4.d_2.g(callIds3, "$callIds");
                r4.d_2.g(viewModel3, "this$0");
                r4.d_2.g(flag3, "it");
                List idList3 = n8.f_2.I(callIds3);
                return viewModel3.api.markCallsUnread(new CallIds(idList3)).g(new CallIdsConsumer(viewModel3, callIds3, 1), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
        }
    }

    public CallIdsFunction(String[] callIds, CallRepository callRepository, int kind) {
        this.kind = kind;
        this.callIds = callIds;
        this.viewModel = callRepository;
    }
}
