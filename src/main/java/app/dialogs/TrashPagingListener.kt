/*
 * Drives endless scrolling of the trash list; the loading and last-page flags live in the
 * activity's view model.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EndlessScrollListener

/**
 * The layout manager must be a non-null LinearLayoutManager, or the cast throws.
 */
class TrashPagingListener(private val activity: TrashActivity, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLoading(): Boolean {
        return activity.viewModel.isLoading
    }

    override fun isLastPage(): Boolean {
        return activity.viewModel.isLastPage
    }

    override fun loadNextPage() {
        // Every page is requested with the RECENTLY filter.
        activity.viewModel.deletedCalls(RecentFragment.ListFilter.RECENTLY)
    }
}
