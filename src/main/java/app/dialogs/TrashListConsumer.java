/*
 * RxJava consumer for TrashViewModel whose index picks one of four callbacks over the view model's
 * row list. Index 0 loads the first page. It clears getItems(), adds a DATE header built from the
 * first call, appends the call rows, posts a copy to trashItems and hides the loading state.
 * Indexes 1 and 2 both react to a server response by starting a new refresh request and tying its
 * subscription to the view model. Any other index appends a further page to the existing rows.
 */
package app.dialogs;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;

import app.model2.HistoryItemKind;
import app.model3.CallViewData;
import retrofit2.Response;
import app.model4.Call2;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;

public final class TrashListConsumer implements Consumer {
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
            // Clearing first makes each first-page load replace the list. An empty page leaves no
            // rows and no header, and posts an empty list.
            receiver$0.getItems().clear();

            Intrinsics.checkNotNullExpressionValue(list, "it");

            Call2 firstOrNull = (Call2) CollectionsKt.firstOrNull(list);

            // The header takes the first call's data; buildCallItems supplies the rows after it.
            if (firstOrNull != null) {
                receiver$0.getItems().add(new CallViewData(HistoryItemKind.DATE, firstOrNull, false));
            }

            receiver$0.getItems().addAll(receiver$0.buildCallItems(list));

            // A copy is posted, so the list adapter sees a new list.
            receiver$0.trashItems.postValue(new ArrayList<>(receiver$0.getItems()));
            // Loading is turned off after the copy is posted.
            receiver$0.showLoading(false);
            return;
          }

          case 1 : {
                final  TrashViewModel trashviewmodel = this.viewModel;

                final  Response response = (Response) obj;

                Intrinsics.checkNotNullParameter(trashviewmodel, "this$0");
                // The Response is not read, so any delivered response, whatever its status code,
                // starts a refresh.
                Disposable refreshSubscription = trashviewmodel.requestRefresh().subscribe();
                Intrinsics.checkNotNullExpressionValue(refreshSubscription, "requestRefreshCallList().subscribe()");

                DisposableExtensions.addTo(refreshSubscription, trashviewmodel);
                return;
            }

            // Same steps as index 1.
            case 2 : {
                final  TrashViewModel trashviewmodel = this.viewModel;

                final  Response response = (Response) obj;

                Intrinsics.checkNotNullParameter(trashviewmodel, "this$0");
                Disposable refreshSubscription = trashviewmodel.requestRefresh().subscribe();
                Intrinsics.checkNotNullExpressionValue(refreshSubscription, "requestRefreshCallList().subscribe()");

                DisposableExtensions.addTo(refreshSubscription, trashviewmodel);
                return;
            }
          // Appends without clearing and without changing the loading state; a DATE row goes
          // between the pages when the day changes there.
          default : {
            TrashViewModel receiver$0 = this.viewModel;

            final  List<Call2> list = (List<Call2>) obj;
            Intrinsics.checkNotNullParameter(receiver$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Call2 firstNew = (Call2) CollectionsKt.firstOrNull(list);
            // lastOrNull gives null when no rows exist yet. In that case no header is added, even
            // for a non-empty page.
            CallViewData lastRow = (CallViewData) CollectionsKt.lastOrNull(receiver$0.getItems());
            // Example: if the last row was created on one day and the first new call on the next
            // day, a header is added. If both fall on the same day, none is added.
            if (firstNew != null && lastRow != null && !lastRow.getRawData().isSameCreatedDate(firstNew.getCreatedAt())) {
                // The previous day's final row is marked as last before the header for the new day
                // is added.
                lastRow.setLast(true);
                receiver$0.getItems().add(new CallViewData(HistoryItemKind.DATE, firstNew, false));
            }
            receiver$0.getItems().addAll(receiver$0.buildCallItems(list));

            // A copy is posted even when the page is empty, so observers get an update either way.
            receiver$0.trashItems.postValue(new ArrayList<>(receiver$0.getItems()));
            return;
          }
       }
    }
}
