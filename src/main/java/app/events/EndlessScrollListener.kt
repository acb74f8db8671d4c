package app.events

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    var layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadNextPage()

    private var previousFirstVisible = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        /**
         *  Calls loadNextPage() if it's not the last page and is currently not loading new data
         *  5 data 이내로 가장 스크롤 되어 있을 때 다음 페이지 데이터를 받아온다
         */
        if (!isLoading() && !isLastPage() &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount - 5 &&
            firstVisibleItemPosition >= 0
        )
            loadNextPage()

        if (previousFirstVisible != firstVisibleItemPosition) {
            previousFirstVisible = firstVisibleItemPosition
            onFirstVisibleChanged(previousFirstVisible)
        }
    }

    open fun onFirstVisibleChanged(firstVisibleItemPosition: Int) {

    }
}
