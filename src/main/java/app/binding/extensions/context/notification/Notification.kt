package app.binding.extensions.context.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.evnorix.vodafone.R
import lib.mcare.core.domain.push.PushService

/**
 * Shows [message] as a system notification on the app's notification channel; tapping it opens
 * the app. Each call posts a new notification.
 */
fun Context.showNotification(message: String) {
    PushService(this).initialize()
    val launch = packageManager.getLaunchIntentForPackage(packageName)
    val notification = NotificationCompat.Builder(this, PushService.CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification_gateway)
        .setContentTitle(applicationInfo.loadLabel(packageManager))
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setAutoCancel(true)
        .apply {
            if (launch != null) {
                setContentIntent(PendingIntent.getActivity(this@showNotification, 0, launch, PendingIntent.FLAG_IMMUTABLE))
            }
        }
        .build()
    getSystemService(NotificationManager::class.java).notify(System.currentTimeMillis().toInt(), notification)
}
