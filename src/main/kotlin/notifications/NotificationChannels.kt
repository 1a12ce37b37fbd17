package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The notification channel of the background subscription worker.
 */
object NotificationChannels {
    const val WORKER_CHANNEL_ID = "com.example.mqttclient.data.service.SubsWorker"

    /** The worker's channel, or null while it has not been created. */
    fun findChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(WORKER_CHANNEL_ID)
}
