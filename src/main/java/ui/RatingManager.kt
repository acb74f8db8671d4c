package ui

import ai.prirolix.switch_android.MyApplication
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.koin.android.ext.android.get
import java.util.concurrent.TimeUnit

/**
 * Paces the Play review prompt on returns to the app: once due, the review is asked for on the next
 * main screen (ReviewViewModel.showReviewIfNeeded), and not again for the given number of days.
 */
object RatingManager {
    private val prefs get() = MyApplication.instance.get<UserPrefs>()

    fun canPrompt(): Boolean = prefs.getTyped(PrefKey.SHOW_REVIEW_DATE, 0L) <= System.currentTimeMillis()

    fun prompt(days: Int) {
        prefs.put(PrefKey.SHOW_REVIEW, true)
        prefs.put(PrefKey.SHOW_REVIEW_DATE, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong()))
    }
}
