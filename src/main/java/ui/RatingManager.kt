package ui

import ai.prirolix.switch_android.MyApplication
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.koin.android.ext.android.get
import java.util.concurrent.TimeUnit

/**
 * Paces the Play review prompt on returns to the app: once the user has opened three call details (the
 * rule of ReviewViewModel.increaseCount), the review is asked for on the next main screen
 * (ReviewViewModel.showReviewIfNeeded); returns within the given number of days do not ask again.
 */
object RatingManager {
    private const val MIN_CALL_DETAILS = 3
    private val prefs get() = MyApplication.instance.get<UserPrefs>()

    fun canPrompt(): Boolean = prefs.getTyped(PrefKey.SHOW_REVIEW_DATE, 0L) <= System.currentTimeMillis()

    fun prompt(days: Int) {
        if (prefs.getTyped(PrefKey.CALL_DETAIL_COUNT, 0) >= MIN_CALL_DETAILS) prefs.put(PrefKey.SHOW_REVIEW, true)
        prefs.put(PrefKey.SHOW_REVIEW_DATE, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong()))
    }
}
