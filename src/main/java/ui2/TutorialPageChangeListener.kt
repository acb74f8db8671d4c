/*
 * Pager callback that refreshes the selected page, tracks the page view and updates the activity's
 * first-page and last-page flags.
 */
package ui2

import ai.prirolix.switch_android.ui.home.TutorialActivity
import app.analytics.Analytics
import androidx.viewpager2.widget.ViewPager2
import com.segment.analytics.Properties

class TutorialPageChangeListener(
    private val pager: ViewPager2,
    private val activity: TutorialActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        pager.adapter?.notifyItemChanged(position)
        // Page level is 1-based, so position 0 is logged as 1.
        Analytics.track("Tutorial Page View", Properties().putValue("page level", position + 1))

        with(activity) {
            isFirstPageShown.postValue(position <= 0)
            // postValue allows calls off the main thread. With one page, lastIndex is 0, so
            // position 0 sets both flags to true.
            isLastPageShown.postValue(position >= tutorialPages.lastIndex)
        }
    }
}
