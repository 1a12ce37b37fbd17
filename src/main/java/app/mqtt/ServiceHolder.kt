/*
 * Supplies, from one context, a lazily created SettingsLazyInit that receives this holder, and the
 * ongoing notification shown for the subscription worker.
 */
package app.mqtt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.solderen.mqttclient.R
import notifications.NotificationChannels

class ServiceHolder(
    private val context: Context,
) {
    /**
     * lazy is synchronized by default, so concurrent first reads still create one instance.
     */
    val value by lazy {
        SettingsLazyInit(context, this)
    }

    /**
     * The subscription worker's ongoing notification, on the background-work channel, which is
     * created here while missing.
     */
    val foregroundNotification: Notification
        get() {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Each read builds a new Notification, and the low-importance channel is created only
            // when findChannel finds none.
            if (NotificationChannels.findChannel(manager) == null) {
                manager.createNotificationChannel(NotificationChannel(NotificationChannels.WORKER_CHANNEL_ID,
                    context.getString(R.string.background_work_channel_name), NotificationManager.IMPORTANCE_LOW))
            }
            return NotificationCompat.Builder(context, NotificationChannels.WORKER_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(R.string.mqtt_client_is_working))
                .setOngoing(true)
                .build()
        }
}
