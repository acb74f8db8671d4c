package app.dialogs;

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;

import app.binding.ListBindingAdapter;
import app.model2.HistoryItemKind;
import app.model3.CallViewData;
import app.model4.ApiResponse;
import app.model4.Call2;

import kotlin.jvm.internal.Intrinsics;

import r7.c_2;

import java.util.List;

/**
 * Index 0 replaces the trash list, indexes 1 and 2 refresh after an API response, and any other
 * index appends.
 */
public final class TrashListConsumer implements c_2 {
    // selects which of the merged callbacks runs
    public final int index;
    public final  TrashViewModel viewModel;

    public  TrashListConsumer(TrashViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
      switch(this.index) {
          case 0 : {
            TrashViewModel receiver$0 = this.viewModel;

            final  List<Call2>  list = (List<Call2>) obj;

            Intrinsics.checkNotNullParameter(receiver$0, "this$0");
            // Cleared first, so a fresh load replaces the list instead of adding to it.
            receiver$0.items.clear();

            Intrinsics.checkNotNullExpressionValue(list, "it");

            Call2 firstOrNull = (Call2) n8.k_2.E(list);

            // A DATE header row is added ahead of the built items only when this lookup returns
            // non-null.
            if (firstOrNull != null) {
                receiver$0.items.add(new CallViewData(HistoryItemKind.DATE, firstOrNull, false, 4, null));
            }

            receiver$0.items.addAll(receiver$0.buildItems(list));

            // The same items list instance is posted each time, not a copy.
            receiver$0.trashItems.k(receiver$0.items);
            receiver$0.setLoading(false);
            return;
          }

          case 1 : {
                final  TrashViewModel trashviewmodel = this.viewModel;

                // The response content is not read; its arrival alone triggers the refresh.
                final  ApiResponse response = (ApiResponse) obj;

                Intrinsics.checkNotNullParameter(trashviewmodel, "this$0");
                o7.b_2 refreshSubscription = trashviewmodel.requestRefreshCallList().p();
                Intrinsics.checkNotNullExpressionValue(refreshSubscription, "requestRefreshCallList().subscribe()");

                ListBindingAdapter.addTo(refreshSubscription, trashviewmodel);
                return;
            }

            case 2 : {
                final  TrashViewModel trashviewmodel = this.viewModel;

                final  ApiResponse response = (ApiResponse) obj;

                Intrinsics.checkNotNullParameter(trashviewmodel, "this$0");
                o7.b_2 refreshSubscription = trashviewmodel.requestRefreshCallList().p();
                Intrinsics.checkNotNullExpressionValue(refreshSubscription, "requestRefreshCallList().subscribe()");

                ListBindingAdapter.addTo(refreshSubscription, trashviewmodel);
                return;
            }
          // Appends without clearing, without a header row and without changing the loading state.
          default : {
            TrashViewModel receiver$0 = this.viewModel;

            final  List<Call2> list = (List<Call2>) obj;
            Intrinsics.checkNotNullParameter(receiver$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            receiver$0.items.addAll(receiver$0.buildItems(list));

            receiver$0.trashItems.k(receiver$0.items);
            return;
          }
       }
    }
}
