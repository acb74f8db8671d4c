package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import androidx.lifecycle.r_2
import app.data.CallRepository
import app.data.CallbackDispatcher
import extensions.addTo
import app.model3.CallViewData
import m7.m_2
import app.model4.Call2
import app.dialogs.TrashListConsumer

/**
 * refreshTrash pages on from the last loaded call, while requestRefresh starts over with a null
 * cursor.
 */
class TrashViewModel(
    val repositoryCall: CallRepository
) : CallListViewModel(repositoryCall) {
    val trashItems = r_2<kotlin.collections.List<CallViewData>>()

    override fun refreshTrash(page: RecentFragment.ListFilter) {
        // With no calls there is no createdAt to page from, and calls.last() would throw on an
        // empty list, so paging just stops.
        if (calls.isEmpty()) {
            isLastPage = true
            return
        }

        setLoading(true)

        // continue from the last loaded call
        repositoryCall.loadCallsByQuery(calls.last().rawData.createdAt)
            .g(
                TrashListConsumer(this, 3),
                t7.a_2.d_4,
                t7.a_2.c,
                t7.a_2.c,
            )
            .o(n7.a_2.a())
            .f(CallbackDispatcher(this))
            .p()
            .addTo(this)
    }

    /**
     * The chain is returned unfinished; TrashActivity.onResume appends p() and addTo itself.
     */
    override fun requestRefresh(): m_2<kotlin.collections.List<Call2>> {
        return repositoryCall.loadCallsByQuery(null)
            .g(
                TrashListConsumer(this, 0),
                t7.a_2.d_4,
                t7.a_2.c,
                t7.a_2.c,
            )

    }
}
