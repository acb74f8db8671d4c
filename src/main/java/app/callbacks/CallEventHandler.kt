/*
 * Reacts to each call-state update by opening screens, posting or cancelling notifications, and
 * logging analytics, with the branch chosen by the state's ordinal. The incoming branch builds a
 * ringing notification with decline and accept actions. The missed branch keeps a per-name tally
 * in CallStatusHolder.missedCallCounts that lasts between invocations and passes the total to
 * MissedCallNotification. Several branches cancel the ringing notification posted under
 * IN_CALL_RING, so it does not remain once the call moves on.
 */
package app.callbacks

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.analytics.Analytics
import android.os.Build
import android.util.Log
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import app.model3.CallNotificationType
import app.voip.call.CallData
import com.segment.analytics.Properties
import com.voipgrid.vialer.sip.SipService
import ui.CallStatusHolder
import ui.MissedCallNotification

/**
 * As a (CallData) -> Unit, an instance can be passed wherever a plain callback is expected. The
 * constructor's application is used only by the navigation branches; the notification branches use
 * CallStatusHolder.app.
 */
class CallEventHandler(private val application: MyApplication) : (CallData) -> Unit {
    override fun invoke(callData: CallData) {
        Log.d("hhh", "call eventHandler: ${callData.callState}")
        // The branches depend on the ordinal, so reordering the state enum's constants changes
        // which branch runs.
        when (callData.callState.ordinal) {

            1 -> {
                ActivityNavigator(application, null).callNavigation().start()
            }

            // Opens the call screen like the branch above and also removes the ringing
            // notification.
            2 -> {
                ActivityNavigator(application, null).callNavigation().start()
                CallStatusHolder.cancel(CallNotificationType.IN_CALL_RING)
            }

            3 -> {
                // The incoming, missed and answered-elsewhere branches send the same event name
                // and properties, and only the function tag differs.
                Analytics
                        .track("Inbound Call", Properties().apply {
                            put("function", "initVoipHandler:ring")
                            put("userId", callData.userId)
                            put("from", callData.number)
                            put("callId", callData.callId)
                        })

                val number = callData.number
                val app = CallStatusHolder.app
                // This one pending intent, wrapping the incoming-call intent for the number,
                // serves as both the content intent and the full-screen intent.
                val intent = CallStatusHolder.createPendingIntent(ActivityNavigator(app, null).incomingCallIntent(number))
                val type = CallNotificationType.IN_CALL_RING
                val notiBuilder: NotificationCompat.Builder = CallStatusHolder.createBuilder(type.channel)
                notiBuilder.setContentTitle(app.getString(R.string.takeCall))
                notiBuilder.setContentText(CallStatusHolder.displayName(number))
                val decline = app.getString(R.string.decline)
                val declineExtras = Bundle()
                // Both action bundles carry the ring type's id under the same extra key.
                declineExtras.putInt("EXTRA_DISMISS_NOTIFICATION_CHANNEL_ID", type.id)
                notiBuilder.addAction(0, decline, SipService.b("Voip.DECLINE_INCOMING_CALL", declineExtras))
                val accept = app.getString(R.string.accept)
                val acceptExtras = Bundle()
                acceptExtras.putInt("EXTRA_DISMISS_NOTIFICATION_CHANNEL_ID", type.id)
                notiBuilder.addAction(0, accept, SipService.b("Voip.ANSWER_INCOMING_CALL", acceptExtras))
                // notify runs twice with the same type; the builder's setters change the builder
                // itself, so the second build keeps the title, text and actions and adds the
                // content intent, full-screen intent and ongoing flag.
                CallStatusHolder.notify(type, notiBuilder.build())
                CallStatusHolder.notify(type, notiBuilder.setContentIntent(intent)
                        .setFullScreenIntent(intent, true)
                        .setOngoing(true)
                        .build())
            }

            4 -> {
                Analytics
                        .track("Inbound Call", Properties().apply {
                            put("function", "initVoipHandler:missed")
                            put("userId", callData.userId)
                            put("from", callData.number)
                            put("callId", callData.callId)
                        })

                val number = callData.number
                val app = CallStatusHolder.app
                val intent = CallStatusHolder.createPendingIntent(ActivityNavigator(app, null).missedCallIntent(true))
                val displayName = CallStatusHolder.displayName(number)
                val missedCallNotification = MissedCallNotification(intent, number)
                val notificationManager = CallStatusHolder.notificationManager
                // The tally restarts when no IN_CALL_MISSED notification is active. Below Android
                // O it always restarts, so each missed call reports a total of 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val shownMissedCall: StatusBarNotification? = notificationManager.activeNotifications
                            .firstOrNull { it.id == CallNotificationType.IN_CALL_MISSED.id }
                    // Start counting again once the previous missed-call notification is gone
                    if (shownMissedCall == null) {
                        CallStatusHolder.missedCallCounts.clear()
                    }
                } else {
                    CallStatusHolder.missedCallCounts.clear()
                }
                val counts = CallStatusHolder.missedCallCounts
                // Example: with counts {X=1}, another miss from X gives {X=2}, and a miss from Y
                // then gives {X=2, Y=1}, so the total is 3.
                counts[displayName] = (counts[displayName] ?: 0) + 1
                val total = counts.map { it.value }.sum()
                missedCallNotification.show(total, CallStatusHolder.missedCallCounts)
                // The ring notification is cancelled only after the missed-call notification has
                // been shown.
                CallStatusHolder.cancel(CallNotificationType.IN_CALL_RING)
            }

            5 -> {
                // Only analytics is sent here, and the ringing notification is left as it is.
                Analytics
                        .track("Inbound Call", Properties().apply {
                            put("function", "initVoipHandler:answeredElseWhere")
                            put("userId", callData.userId)
                            put("from", callData.number)
                            put("callId", callData.callId)
                        })
            }

            else -> {
                // Every other ordinal, including 0, just removes the ringing notification.
                CallStatusHolder.cancel(CallNotificationType.IN_CALL_RING)
            }
        }
    }

}
