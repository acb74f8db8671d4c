package home.fragments

import androidx.viewpager2.widget.ViewPager2

/**
 * Moves the banner pager to the next page, back to the first after the last.
 */
class AutoScrollTask(private val pager: ViewPager2, private val itemCount: Int) : Runnable {
    override fun run() {
        if (itemCount > 0) {
            pager.currentItem = (pager.currentItem + 1) % itemCount
        }
    }
}
