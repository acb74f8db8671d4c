/*
 * On each page selection, removes pending what-0 messages from the pager's handler, then posts an
 * AutoScrollTask sized to the adapter's item count (0 without an adapter) to run after 3000 ms.
 */
package home.fragments

import androidx.viewpager2.widget.ViewPager2

/**
 * Handler for auto scrolling
 */

class BannerAutoScroller(val pager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        pager.handler.removeMessages(0)
        val adapter = pager.adapter
        val itemCount = adapter?.itemCount ?: 0
        val runnable = AutoScrollTask(pager, itemCount)
        pager.handler.postDelayed(runnable, 3000L)
    }
}
