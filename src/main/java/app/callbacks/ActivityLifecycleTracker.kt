/*
 * Counts the app's started activities to notice a return to the foreground, then does one-time
 * work on the next resumed screen that qualifies. adjustActivityCount sets justLaunched when the
 * count rises from zero, and onActivityResumed reads and clears it. Both lock on the tracker
 * instance. The first qualifying resume shows the rating prompt, clears the search query and
 * refreshes the session token when auto-login is on. Later resumes treat a non-empty search query
 * as a call id and schedule a rating toast for it. The companion's showUpdatePrompt picks between
 * a forced update dialog, a weekly update notice and the caller's normal continuation.
 */
package app.callbacks

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.SplashActivity
import ai.prirolix.switch_android.ui.call.CallActivity
import ai.prirolix.switch_android.ui.call.IncomingActivity
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.billing.dialog.CallbackConsumer
import app.data.AuthRepository
import app.data.CallRepository
import app.events.ForceUpdateDialog
import app.events.ShowRatingToastAction
import app.events.UpdateNotificationDialog
import app.model4.ForceUpdate as UpdateInfo
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.rx.addTo as doOnDestroy
import com.redbible.baseview.BaseDataBindingActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get
import ui.RatingManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Started and stopped events come in pairs, so the count is the number of activities started
     * but not yet stopped; for example, A started, then B started, then A stopped leaves 1.
     */
    override fun onActivityStarted(activity: Activity) = adjustActivityCount(1)
    override fun onActivityStopped(activity: Activity) = adjustActivityCount(-1)
    override fun onActivityResumed(activity: Activity) {
        synchronized(this@ActivityLifecycleTracker) {
            // Returning early leaves justLaunched set, so the foreground work waits for the next
            // resume that is not a splash, incoming or call screen and that is a
            // BaseDataBindingActivity.
            if (activity is SplashActivity || activity is IncomingActivity || activity is CallActivity || activity !is BaseDataBindingActivity<*>) return
            val callRepository = activity.get<CallRepository>()
            if (justLaunched) {
                justLaunched = false
                if (RatingManager.canPrompt()) RatingManager.prompt(3)
                // Clearing the query on a fresh foreground stops a call id left over from before
                // from triggering the rating toast.
                callRepository.searchQuery = ""
                val userPrefs = activity.get<UserPrefs>()
                if (userPrefs.isAutoLogin) {
                    val authRepository = activity.get<AuthRepository>()
                    // The refreshed token goes into updateSessionTokenTask, and the result is
                    // delivered on the main thread to TokenRefreshedConsumer; the disposable is
                    // attached to the activity through the addTo import aliased as doOnDestroy.
                    authRepository
                            .repositoryToken
                            .refreshToken()
                            .flatMap(authRepository::updateSessionTokenTask)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(TokenRefreshedConsumer(activity)).doOnDestroy(activity)
                }
            } else if (!callRepository.searchQuery.isEmpty()) {
                // searchQuery carries a call id here, and it is emptied before the toast is
                // scheduled so a later resume does not show it again.
                val callId = callRepository.searchQuery
                callRepository.searchQuery = ""
                val inflater = activity.layoutInflater
                // The !! throws if the content view cannot be found; rootView is the top of that
                // view's hierarchy.
                val rootView = activity.findViewById<View>(android.R.id.content)!!.rootView

                val sideMargin = activity.resources.getDimensionPixelOffset(R.dimen.rating_toast_side_margin)
                val yPosition = -activity.resources.getDimensionPixelOffset(R.dimen.rating_y_position)
                // Emits once after TOAST_SHOW_DELAY (300 ms), then builds the rating toast on the
                // main thread with the negated y dimension and the call id.
                Observable.just(1)
                        .delay(TOAST_SHOW_DELAY, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CallbackConsumer(ShowRatingToastAction(inflater, rootView, sideMargin, yPosition, callId), 4))
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * With a count of 0 and delta +1, justLaunched is set and the count becomes 1; further starts
     * only add to the count.
     */
    fun adjustActivityCount(delta: Int) {
        synchronized(this@ActivityLifecycleTracker) {
            // The first started activity after none were visible marks a return to the foreground
            if (activityCount == 0) {
                if (delta == 1) {
                    justLaunched = true
                }
            }
            activityCount += delta
        }
    }

    companion object {

        private const val TOAST_SHOW_DELAY = 300L

        @JvmField
        var activityCount = 0

        @JvmStatic
        fun showUpdatePrompt(activity: Activity, updateInfo: UpdateInfo, responseNormall: () -> Unit) {
            val baseActivity = activity as BaseDataBindingActivity<*>
            if (updateInfo.showForce) {
                val updateNotificationDialog = ForceUpdateDialog()
                updateNotificationDialog.show(baseActivity.supportFragmentManager)
            } else {
                if (updateInfo.showNoti) {
                    val userPrefs = baseActivity.get<UserPrefs>()
                    val date = Calendar.getInstance()
                    val dateBefore7Days = Calendar.getInstance()
                    // The stored value is epoch milliseconds kept as a string; the default "0"
                    // parses to the epoch, so with no stored date the notice shows. A non-numeric
                    // value makes parseLong throw NumberFormatException.
                    date.timeInMillis = java.lang.Long.parseLong(userPrefs.getTyped(PrefKey.UPDATE_NOTI_DATE_LONG, "0"))

                    // update one week
                    dateBefore7Days.add(Calendar.DAY_OF_MONTH, -7)
                    // Stored 10 days ago: seven days ago is after it, so the dialog shows and the
                    // callback is deferred to its dismissal. Stored 3 days ago: the check fails
                    // and execution falls through to responseNormall. This method never writes the
                    // date.
                    if (dateBefore7Days.after(date)) {
                        UpdateNotificationDialog()
                                .apply {
                                    dismissCallback = responseNormall
                                }
                                .show(baseActivity.supportFragmentManager)
                        return
                    }
                }
                responseNormall.invoke()
            }
        }
    }

    /**
     * Set by adjustActivityCount and cleared by the first qualifying onActivityResumed.
     */
    @JvmField
    var justLaunched = false
}
