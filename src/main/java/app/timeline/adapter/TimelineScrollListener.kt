/*
 * Endless-scroll listener for the timeline. It reads loading and last-page state from the
 * activity's TimelineViewModel. When the base class asks for another page, it requests more call
 * logs with the RECENTLY filter. As the first visible row changes, that row's createdAt date,
 * formatted with its week, is written into the view model's subtitle.
 */
package app.timeline.adapter

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EndlessScrollListener
import app.textutil.AppTextUtils.parseDate
import app.textutil.formatDateWeek

/**
 * The layout manager is cast, so anything other than a LinearLayoutManager, null included, throws
 * at construction.
 */
class TimelineScrollListener(
    private val activity: TimelineActivity,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    /**
     * Read through the activity on every access rather than captured once.
     */
    private val viewModel: TimelineViewModel
        get() = activity.viewModel

    override fun isLoading(): Boolean = viewModel.isLoading

    override fun isLastPage(): Boolean = viewModel.isLastPage

    override fun loadNextPage() {
        viewModel.refreshCallLogs(RecentFragment.ListFilter.RECENTLY)
    }

    override fun onFirstVisibleChanged(firstVisiblePosition: Int) {
        viewModel.apply {
            // shows the date of the first visible item
            if (firstVisiblePosition != RecyclerView.NO_POSITION && items.size > firstVisiblePosition) {
                // An unparsable date leaves the subtitle null.
                subtitle.value = items[firstVisiblePosition].rawData.createdAt.parseDate()?.formatDateWeek()
            }
        }
    }
}
