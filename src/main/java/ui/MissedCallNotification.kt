/*
 * Builds and posts the missed-call notification from counts the caller supplies. It also bumps the
 * per-number tally in CallStatusHolder, which CallStatusHolder.cancel clears for this type.
 */
package ui

import ai.prirolix.switch_android.R
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.model3.CallNotificationType

/**
 * The missed-call notification for a call from number: the total, and one line per caller with
 * their count. Tapping it opens intent.
 */
class MissedCallNotification(private val intent: PendingIntent, private val number: String) {

    fun show(total: Int, counts: Map<String, Int>) {
        val type = CallNotificationType.IN_CALL_MISSED
        // Each show adds one for number, so a second call from the same number makes its entry 2.
        CallStatusHolder.callerNumberMissedCalls[number] = (CallStatusHolder.callerNumberMissedCalls[number] ?: 0) + 1
        val app = CallStatusHolder.app
        // A name with count 1 stays bare, and a count of 3 gives "name (3)".
        val lines = counts.map { (name, count) -> if (count > 1) "$name ($count)" else name }
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        val builder = CallStatusHolder.createBuilder(type.channel)
            .setContentTitle(if (total > 1) "${app.getString(R.string.absentCall)} ($total)" else app.getString(R.string.absentCall))
            .setContentText(lines.joinToString(", "))
            .setStyle(style)
            .setNumber(total)
            .setContentIntent(intent)
            .setAutoCancel(true)
        // Posting under the type's fixed id replaces the earlier missed-call notification instead
        // of adding another.
        CallStatusHolder.notify(type, builder.build())
    }
}
