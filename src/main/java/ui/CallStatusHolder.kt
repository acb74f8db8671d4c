package ui

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.model3.CallNotificationType
import app.prefs.ContactManager
import app.textutil.AppTextUtils
import org.koin.android.ext.android.get

/**
 * The call notifications (ringing, in call, missed), each posted under its CallNotificationType id
 * on the type's channel, and the names shown in them.
 */
object CallStatusHolder {
    val app: MyApplication get() = MyApplication.instance

    val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Missed calls per caller number, while the missed-call notification shows them
    val callerNumberMissedCalls = HashMap<String, Int>()

    // Missed calls per display name, for the missed-call notification's lines
    val missedCallCounts = LinkedHashMap<String, Int>()

    // Display names already looked up, by number
    val callCache = HashMap<String, String>()

    /** The contact's name for number, else the formatted number. */
    fun displayName(number: String): String = callCache.getOrPut(number) {
        app.get<ContactManager>().lookupContactName(number).ifEmpty { AppTextUtils.formatPhoneNumber(number) }
    }

    fun createPendingIntent(intent: Intent): PendingIntent {
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
        return PendingIntent.getActivity(app, 0, intent, flags)
    }

    /** A builder on channel, creating the channel (named after its type) on Android O and later. */
    fun createBuilder(channel: String): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val type = CallNotificationType.values().first { it.channel == channel }
            notificationManager.createNotificationChannel(NotificationChannel(channel, type.alarmName, NotificationManager.IMPORTANCE_HIGH))
        }
        return NotificationCompat.Builder(app, channel)
            .setSmallIcon(R.drawable.ico_notice_noti)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    fun notify(type: CallNotificationType, notification: Notification) {
        notificationManager.notify(type.id, notification)
    }

    fun cancel(type: CallNotificationType) {
        notificationManager.cancel(type.id)
        if (type == CallNotificationType.IN_CALL_MISSED) callerNumberMissedCalls.clear()
    }

    /** The ongoing-call notification while the call screen is left; tapping it returns there. */
    fun notifyCallStatus(number: String) {
        val type = CallNotificationType.CALLING
        notify(type, createBuilder(type.channel)
            .setContentTitle(app.getString(R.string.callingg))
            .setContentText(displayName(number))
            .setContentIntent(createPendingIntent(ActivityNavigator(app, null).callNavigation().intent))
            .setOngoing(true)
            .build())
    }
}
