package app.dialogs;

import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import r7.a_2;

/**
 * Both index branches do the same thing: reset the call list and report success.
 */
public final class RefreshCallListRunnable implements a_2 {
    // selects which of the merged callbacks runs
    public final int index;
    public final TrashViewModel viewModel;
    public final Function1 response;

    @Override
    public final void run() {
        switch(index) {
            case 0 : {
                // The field is a TrashViewModel but is assigned without a cast, so TrashViewModel
                // is a CallListViewModel.
                final CallListViewModel this$0 = viewModel;
                final Function1 $response_res = response;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($response_res, "$response");

                this$0.callList.j(n8.m_2.c);
                // The callback always receives TRUE; this runnable has no failure branch.
                $response_res.invoke(Boolean.TRUE);
                return;
            }
            default : {
                final CallListViewModel this$0 = viewModel;
                final Function1 $response = response;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($response, "$response");

                this$0.callList.j(n8.m_2.c);
                $response.invoke(Boolean.TRUE);
                return;
            }
        }
    }

    public RefreshCallListRunnable(TrashViewModel viewModel, Function1 response, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.response = response;
     }
}
