/*
 * RxJava action for TrashViewModel. When run, it empties the published trash list and reports
 * success through the given callback; both index values run the same steps.
 */
package app.dialogs;

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import kotlin.collections.CollectionsKt;


public final class RefreshCallListRunnable implements Action {
    // selects which of the merged callbacks runs
    public final int index;
    public final TrashViewModel viewModel;
    /**
     * Callback invoked with Boolean.TRUE after the list is emptied.
     */
    public final Function1 response;

    @Override
    public final void run() {
        switch(index) {
            case 0 : {
                final TrashViewModel this$0 = viewModel;
                final Function1 $response_res = response;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($response_res, "$response");

                // setValue applies at once on the calling thread, unlike the postValue used by
                // TrashListConsumer. Only the published value is emptied; the rows held by
                // getItems() stay.
                this$0.trashItems.setValue(CollectionsKt.emptyList());
                // The callback is told true only after the empty list is set, so a caller reacting
                // to it sees the cleared list.
                $response_res.invoke(Boolean.TRUE);
                return;
            }
            default : {
                final TrashViewModel this$0 = viewModel;
                final Function1 $response = response;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($response, "$response");

                this$0.trashItems.setValue(CollectionsKt.emptyList());
                $response.invoke(Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * index only picks the switch branch in run.
     */
    public RefreshCallListRunnable(TrashViewModel viewModel, Function1 response, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.response = response;
     }
}
