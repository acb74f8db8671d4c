/*
 * Links the call-list streams to CallRepository: one object can serve as an RxJava Function, an
 * Action or a LiveData Observer. As a Function, kind picks a step: fetching a filtered set of
 * calls, starting a server sync, resolving contact names, or reloading the recent or absent list.
 * Each fetch feeds its results to a TabListConsumer with its own kind. As an Action it posts true
 * to callActive. As an Observer it reloads all calls when a Boolean turns false while the user is
 * signed in.
 */
package app.data;

import app.api.ApiClient;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;
import androidx.lifecycle.Observer;

public final class CallFlowHandler implements Function, Action, Observer {
    public final int kind;
    public final CallRepository viewModel;

    @Override
    public void onChanged(Object input) {
        CallRepository viewModel = this.viewModel;
        Boolean flag = (Boolean) input;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Only a false value while signed in triggers loadAllCalls. The subscription starts here
        // without keeping its Disposable.
        if (!flag && viewModel.repositoryToken.repositoryCached.isSignedIn()) {
            viewModel.loadAllCalls().subscribe();
        }
    }

    @Override
    public void run() {
        CallRepository viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Ignores kind: every instance posts true to callActive when run.
        viewModel.callActive.postValue(Boolean.TRUE);
    }

    @Override
    public Object apply(Object input) {
        // For the fetch kinds the input is only null-checked. The lists arriving in kinds 1 and 2
        // are dropped in favour of a fresh request.
        switch (this.kind) {
            case 0:
                CallRepository viewModel = this.viewModel;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(flag, "it");
                // Kinds 0 and 9 make this same unfiltered request. They differ only in the
                // TabListConsumer kind, 3 or 7, that receives the result.
                return ApiClient.Calls.getCalls(viewModel.api, null, null, null, null, false, 0, 63, null).doOnNext(new TabListConsumer(viewModel, 3));
            case 1:
                CallRepository viewModel2 = this.viewModel;
                List list = (List) input;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // The first filter argument is TRUE. Kinds 1 and 10 share this request and feed
                // TabListConsumer kinds 1 and 8.
                return ApiClient.Calls.getCalls(viewModel2.api, Boolean.TRUE, null, null, null, false, 0, 62, null).doOnNext(new TabListConsumer(viewModel2, 1));
            case 2:
                CallRepository viewModel3 = this.viewModel;
                List list2 = (List) input;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(list2, "it");
                // The second filter argument is TRUE. Kinds 2 and 4 share this request and feed
                // TabListConsumer kinds 4 and 0.
                return ApiClient.Calls.getCalls(viewModel3.api, null, Boolean.TRUE, null, null, false, 0, 61, null).doOnNext(new TabListConsumer(viewModel3, 4));
            case 4:
                CallRepository viewModel5 = this.viewModel;
                Boolean flag2 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel5, "this$0");
                Intrinsics.checkNotNullParameter(flag2, "it");
                return ApiClient.Calls.getCalls(viewModel5.api, null, Boolean.TRUE, null, null, false, 0, 61, null).doOnNext(new TabListConsumer(viewModel5, 0));
            case 5:
                CallRepository viewModel6 = this.viewModel;
                Boolean flag3 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel6, "this$0");
                Intrinsics.checkNotNullParameter(flag3, "it");
                // Returns the sync request directly, with no result handling here.
                return viewModel6.api.syncCalls();
            case 6:
                CallRepository viewModel7 = this.viewModel;
                List list4 = (List) input;
                Intrinsics.checkNotNullParameter(viewModel7, "this$0");
                Intrinsics.checkNotNullParameter(list4, "it");
                // Kinds 6 and 8 both resolve the calls' contact names and pass the same list on.
                viewModel7.repositoryContacts.resolveContactNames(list4);
                return list4;
            case 8:
                CallRepository viewModel8 = this.viewModel;
                List list5 = (List) input;
                Intrinsics.checkNotNullParameter(viewModel8, "this$0");
                Intrinsics.checkNotNullParameter(list5, "it");
                viewModel8.repositoryContacts.resolveContactNames(list5);
                return list5;
            case 9:
                CallRepository viewModel9 = this.viewModel;
                Boolean flag4 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel9, "this$0");
                Intrinsics.checkNotNullParameter(flag4, "it");
                return ApiClient.Calls.getCalls(viewModel9.api, null, null, null, null, false, 0, 63, null).doOnNext(new TabListConsumer(viewModel9, 7));
            case 10:
                CallRepository viewModel10 = this.viewModel;
                Boolean flag5 = (Boolean) input;
                Intrinsics.checkNotNullParameter(viewModel10, "this$0");
                Intrinsics.checkNotNullParameter(flag5, "it");
                return ApiClient.Calls.getCalls(viewModel10.api, Boolean.TRUE, null, null, null, false, 0, 62, null).doOnNext(new TabListConsumer(viewModel10, 8));
            case 11:
                CallRepository viewModel11 = this.viewModel;
                Integer num = (Integer) input;
                Intrinsics.checkNotNullParameter(viewModel11, "this$0");
                Intrinsics.checkNotNullParameter(num, "it");
                // Kind 11 is the recent-list reload. RetryPendingFunction sends the Integer after
                // its one-second delay, and here it is only null-checked.
                return viewModel11.reloadRecent(true);
            // Every kind not listed above, including 12 used by RetryPendingFunction, reloads the
            // absent list.
            default:
                CallRepository viewModel12 = this.viewModel;
                Integer num2 = (Integer) input;
                Intrinsics.checkNotNullParameter(viewModel12, "this$0");
                Intrinsics.checkNotNullParameter(num2, "it");
                return viewModel12.reloadAbsent(true);
        }
    }

    public CallFlowHandler(CallRepository callRepository, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the repository the same way.
        switch (kind) {
            default:
                this.viewModel = callRepository;
                return;
        }
    }
}
