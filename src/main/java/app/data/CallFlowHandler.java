package app.data;

import app.api.ApiClient;
import java.util.List;

/**
 * d and run ignore kind; only apply branches on it.
 */
public final class CallFlowHandler implements r7.e_2, r7.a_2, androidx.lifecycle.s_2 {
    public final int kind;
    public final CallRepository viewModel;

    @Override
    public void d(Object input) {
        CallRepository viewModel = this.viewModel;
        Boolean flag = (Boolean) input;
        r4.d_2.g(viewModel, "this$0");
        if (!flag && viewModel.repositoryToken.prefs.isSignedIn()) {
            viewModel.loadAllCalls().p();
        }
    }

    @Override
    public void run() {
        CallRepository viewModel = this.viewModel;
        r4.d_2.g(viewModel, "this$0");
        // CallEventConsumer kind 2 sets callActive back to FALSE.
        viewModel.callActive.k(Boolean.TRUE);
    }

    @Override
    public Object apply(Object input) {
        // Kinds 0 and 9 send the same unfiltered request, 1 and 10 set the first filter, and 2 and
        // 4 set the second. Each pair differs only in the TabListConsumer kind. Kinds 1 and 2 take
        // a list input they do not read.
        switch (this.kind) {
            case 0:
                CallRepository viewModel = this.viewModel;
                Boolean flag = (Boolean) input;
                r4.d_2.g(viewModel, "this$0");
                r4.d_2.g(flag, "it");
                return ApiClient.Calls.getCalls(viewModel.api, null, null, null, null, false, 0, 63, null).g(new TabListConsumer(viewModel, 3), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            case 1:
                CallRepository viewModel2 = this.viewModel;
                List list = (List) input;
                r4.d_2.g(viewModel2, "this$0");
                r4.d_2.g(list, "it");
                return ApiClient.Calls.getCalls(viewModel2.api, Boolean.TRUE, null, null, null, false, 0, 62, null).g(new TabListConsumer(viewModel2, 1), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            case 2:
                CallRepository viewModel3 = this.viewModel;
                List list2 = (List) input;
                r4.d_2.g(viewModel3, "this$0");
                r4.d_2.g(list2, "it");
                return ApiClient.Calls.getCalls(viewModel3.api, null, Boolean.TRUE, null, null, false, 0, 61, null).g(new TabListConsumer(viewModel3, 4), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            case 4:
                CallRepository viewModel5 = this.viewModel;
                Boolean flag2 = (Boolean) input;
                r4.d_2.g(viewModel5, "this$0");
                r4.d_2.g(flag2, "it");
                return ApiClient.Calls.getCalls(viewModel5.api, null, Boolean.TRUE, null, null, false, 0, 61, null).g(new TabListConsumer(viewModel5, 0), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            case 5:
                CallRepository viewModel6 = this.viewModel;
                Boolean flag3 = (Boolean) input;
                r4.d_2.g(viewModel6, "this$0");
                r4.d_2.g(flag3, "it");
                return viewModel6.api.syncCalls();
            case 6:
                CallRepository viewModel7 = this.viewModel;
                List list4 = (List) input;
                r4.d_2.g(viewModel7, "this$0");
                r4.d_2.g(list4, "it");
                // Kinds 6 and 8 both save the contacts list and pass the same list on.
                viewModel7.repositoryContacts.save(list4);
                return list4;
            case 8:
                CallRepository viewModel8 = this.viewModel;
                List list5 = (List) input;
                r4.d_2.g(viewModel8, "this$0");
                r4.d_2.g(list5, "it");
                viewModel8.repositoryContacts.save(list5);
                return list5;
            case 9:
                CallRepository viewModel9 = this.viewModel;
                Boolean flag4 = (Boolean) input;
                r4.d_2.g(viewModel9, "this$0");
                r4.d_2.g(flag4, "it");
                return ApiClient.Calls.getCalls(viewModel9.api, null, null, null, null, false, 0, 63, null).g(new TabListConsumer(viewModel9, 7), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            case 10:
                CallRepository viewModel10 = this.viewModel;
                Boolean flag5 = (Boolean) input;
                r4.d_2.g(viewModel10, "this$0");
                r4.d_2.g(flag5, "it");
                return ApiClient.Calls.getCalls(viewModel10.api, Boolean.TRUE, null, null, null, false, 0, 62, null).g(new TabListConsumer(viewModel10, 8), t7.a_2.d_4, t7.a_2.c, t7.a_2.c);
            case 11:
                CallRepository viewModel11 = this.viewModel;
                Integer num = (Integer) input;
                r4.d_2.g(viewModel11, "this$0");
                r4.d_2.g(num, "it");
                // Reached from RetryPendingFunction kind 0; the Integer input is not used.
                return viewModel11.reloadRecent(true);
            default:
                CallRepository viewModel12 = this.viewModel;
                Integer num2 = (Integer) input;
                r4.d_2.g(viewModel12, "this$0");
                r4.d_2.g(num2, "it");
                // Kind 12, used by RetryPendingFunction, lands here, as does any kind without its
                // own case.
                return viewModel12.reloadAbsent(true);
        }
    }

    public CallFlowHandler(CallRepository callRepository, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.viewModel = callRepository;
                return;
        }
    }
}
