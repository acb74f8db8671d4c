/*
 * Restarts the fragment's loading timer on every scroll callback, keeping the loading flag true
 * for as long as scrolling continues.
 */
package app.contacts

import androidx.recyclerview.widget.RecyclerView

class QuickIndicatorScrollListener(private val fragment: QuickIndicatorFragment) : RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.startLoadingTimer()
    }
    
}
