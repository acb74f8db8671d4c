package app.call

import ai.prirolix.switch_android.ui.call.CallActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Clears the "new rows" header once the list is scrolled to its last row.
 */
class CallScrollListener(private val activity: CallActivity, private val manager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count > 0 && manager.findLastVisibleItemPosition() == count - 1) {
            activity.viewModel.headerLiveData.postValue("")
        }
    }
}
