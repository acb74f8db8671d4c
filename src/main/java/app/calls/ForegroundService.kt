/*
 * Lets a service run in the foreground and starts services the way each Android version requires;
 * on O and later, a service started through startServiceCompat is expected to call startForeground
 * soon after.
 */
package app.calls

import ai.prirolix.switch_android.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

internal fun Service.startForeground() {
    // Below O no channel or notification is created and the service is not moved to the
    // foreground.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelId = "ai.prirolix.switch_android.pjsip.foreground"
        val channelName = getString(R.string.incomingCall)
        // Minimum importance keeps the required notification as unobtrusive as possible.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(this, channelId)

        builder.setContentTitle("")
        builder.setContentText("")
        builder.setPriority(NotificationCompat.PRIORITY_MIN)

        val notification = builder.build()
        startForeground(12300, notification)
    }
}

internal fun Context.startServiceCompat(intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(intent)
    } else {
        startService(intent)
    }
}
