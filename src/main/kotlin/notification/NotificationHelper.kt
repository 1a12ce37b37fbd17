/*
 * Builds the subscription worker's notifications by passing a flag set to the shared builder and
 * then adjusting the result. The foreground form always drops the channel group and is never
 * dismissable. The plain form is dismissable and joins a group only when asked. Whether either is
 * silent depends only on the importance passed in.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import com.solderen.mqttclient.R
import app.mqtt.NotificationHelper as Notifications

/**
 * The older subscription worker's notifications, built by app.mqtt.NotificationHelper.buildNotification
 * (flags: 0x10 dismissable, 0x20 no channel group, 0x80 silent at low importance).
 */
object NotificationHelper {
    fun createForegroundInfo(
        context: Context,
        title: String,
        notificationId: Int,
        channelId: String,
        channelName: String,
        pendingIntent: PendingIntent?,
        importance: Int,
    ): ForegroundInfo {
        // Without 0x10 the foreground notification cannot be dismissed. For example,
        // IMPORTANCE_DEFAULT gives 0x20 or 0x80 = 0xA0.
        val flags = 0x20 or silentFlag(importance)
        val notification = Notifications.buildNotification(context, title, channelId, null, channelName,
            R.string.background_work_channel_name, null, pendingIntent, flags).build()
        // From Android 14 a foreground service must declare its type, so data sync is given there;
        // older releases take the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else ForegroundInfo(notificationId, notification)
    }

    fun createNotification(
        context: Context,
        text: String,
        bigPicture: Bitmap?,
        id: String,
        notificationGroupName: String,
        channelName: String,
        isGroup: Boolean,
        descriptionId: Int,
        color: Int?,
        pendingIntent: PendingIntent?,
        importance: Int,
    ): Notification {
        // For example, a grouped high-importance notification gives 0x10, and an ungrouped low one
        // gives 0x10 or 0x20 or 0x80 = 0xB0.
        val flags = 0x10 or (if (isGroup) 0 else 0x20) or silentFlag(importance)
        val builder = Notifications.buildNotification(context, text, id, notificationGroupName, channelName,
            descriptionId, null, pendingIntent, flags)
        // The group key is the same name that was passed to the builder as the group name.
        if (isGroup) builder.setGroup(notificationGroupName)
        color?.let { builder.setColor(it) }
        bigPicture?.let { builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
        return builder.build()
    }

    /**
     * Only IMPORTANCE_HIGH and above keep sound; every lower value adds the silent flag.
     */
    private fun silentFlag(importance: Int) = if (importance >= NotificationManagerCompat.IMPORTANCE_HIGH) 0 else 0x80
}
