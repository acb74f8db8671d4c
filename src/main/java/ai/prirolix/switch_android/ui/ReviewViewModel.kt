package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.MyApplication
import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.redbible.baseview.viewmodel.BaseViewModel
import app.data.CallRepository
import app.model3.CallbackDispatcher
import app.prefs.PrefKey
import app.prefs.UserPrefs

class ReviewViewModel(
    @JvmField val repositoryCached: UserPrefs, repositoryCall: CallRepository
): BaseViewModel() {
    /**
     * It is built from the application context, so it holds no activity reference.
     */
    @JvmField
    val reviewManager = ReviewManagerFactory.create(MyApplication.instance)
    private val minLaunchCount = 3
    var reviewRequested = false

    /**
     * Asks Play for the review flow once SHOW_REVIEW is set; the flag is cleared, so it is asked
     * once per setting.
     */
    fun showReviewIfNeeded(activity: Activity) {
        if (reviewRequested || !repositoryCached.getTyped(PrefKey.SHOW_REVIEW, false)) return
        reviewRequested = true
        repositoryCached.put(PrefKey.SHOW_REVIEW, false)
        reviewManager.requestReviewFlow().addOnCompleteListener(CallbackDispatcher(this, activity) as OnCompleteListener<ReviewInfo>)
    }

    /**
     * From the minLaunchCount-th call on, the review prompt is due.
     */
    fun countCallForReview() {
        if (repositoryCached.getTyped(PrefKey.CALL_COUNT, 0) >= minLaunchCount) {
            repositoryCached.put(PrefKey.SHOW_REVIEW, true)
        }
    }

    /**
     * Counts the opened call details; from the minLaunchCount-th on, the review prompt is due.
     */
    fun increaseCount() {
        val count = repositoryCached.getTyped(PrefKey.CALL_DETAIL_COUNT, 0) + 1
        repositoryCached.put(PrefKey.CALL_DETAIL_COUNT, count)
        if (count >= minLaunchCount) {
            repositoryCached.put(PrefKey.SHOW_REVIEW, true)
        }
    }
}
