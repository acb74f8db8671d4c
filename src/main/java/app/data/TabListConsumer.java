/*
 * Routes values emitted for a CallRepository into its recent, absent and favorite tabs, with the
 * tab chosen by kind. Kinds 0, 1 and 3 first set a repository flag, and kind 2 pushes each
 * subject's current list back into its tab. Kind 5 fills in an example call and kind 6 stores the
 * search query. Kind 7, and any kind above it or below 0, update a tab without setting a flag.
 */
package app.data;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;

import app.model4.Call2;

import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TabListConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        RecentFragment.ListFilter recently = RecentFragment.ListFilter.RECENTLY;
        RecentFragment.ListFilter absent = RecentFragment.ListFilter.ABSENT;
        RecentFragment.ListFilter favorite = RecentFragment.ListFilter.FAVORITE;
        // When a kind sets a flag, the flag is already true by the time updateTab runs.
        switch (kind) {
            // Kinds 0 and 4 do exactly the same thing: set isSyncing and replace the favorite tab.
            case 0: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.isSyncing = true;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.updateTab(favorite, list);
                break;
            }
            // Sets isSearching, not isSyncing, before replacing the absent tab.
            case 1: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.isSearching = true;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.updateTab(absent, list);
                break;
            }
            case 2: {
                // The emitted list is ignored. The tabs are rebuilt from the subjects in the order
                // recent, absent, favorite, and if a subject has no value yet checkNotNull throws
                // after the earlier tabs were already updated.
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Object recent = owner.recentSubject.getValue();
                Intrinsics.checkNotNull(recent);
                owner.updateTab(recently, (List) recent);
                Object absentCalls = owner.absentSubject.getValue();
                Intrinsics.checkNotNull(absentCalls);
                owner.updateTab(absent, (List) absentCalls);
                Object favoriteCalls = owner.favoriteSubject.getValue();
                Intrinsics.checkNotNull(favoriteCalls);
                owner.updateTab(favorite, (List) favoriteCalls);
                break;
            }
            case 3: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.isRefreshing = true;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.updateTab(recently, list);
                break;
            }
            case 4: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.isSyncing = true;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.updateTab(favorite, list);
                break;
            }
            case 5: {
                // Changes the emitted call in place: the name comes from a string resource and the
                // to field from the cached phone number.
                Call2 call = (Call2) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                call.setName(MyApplication.companion.getString(R.string.exampleCallName));
                call.setTo(owner.repositoryCached.getPhoneNumber());
                break;
            }
            case 6: {
                // Only stores the query; no tab is refreshed here.
                String query = (String) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(query, "it");
                owner.searchQuery = query;
                break;
            }
            // Same as kind 3 but without setting isRefreshing.
            case 7: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.updateTab(recently, list);
                break;
            }
            // Kind 8, negative kinds and any other kind not listed replace the absent tab without
            // setting a flag.
            default: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                owner.updateTab(absent, list);
            }
        }
    }

    /**
     * The switch has only a default branch, so owner is set for every kind, and the kind value is
     * not checked.
     */
    public TabListConsumer(CallRepository p0, int p1) {
        kind = p1;
        switch (p1) {
            default:
                owner = p0;
        }
    }

    public final int kind;
    public final CallRepository owner;
}
