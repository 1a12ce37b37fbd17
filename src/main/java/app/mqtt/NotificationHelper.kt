/*
 * Provides a Compose item for a switch-type widget property and a builder for notification
 * channels and notifications. renderSettingItem collects the property's connection state and value
 * flows. Its switch is enabled only while connected, its checked state comes from isChecked on the
 * latest data, and toggles go to onChange. buildNotification turns three flag bits into ongoing,
 * channel-group and alert choices, creates the group and channel on API 26 and above, and returns
 * the builder. getNotificationPrefs opens a fixed private preferences file.
 */
package app.mqtt

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.core.app.NotificationCompat
import app.R
import app.connection.ConnectedState
import app.connection.DisconnectedState
import app.property.PropertySettingItem as WidgetProperty
import app.property.isChecked
import app.ui.controls.IconSwitch
import app.ui.layout.itemModifier
import app.ui.text.LastUpdateText
import app.ui.theme.LocalDimensions
import kotlinx.coroutines.flow.map

object NotificationHelper {
    @Composable
    fun renderSettingItem(
        modifier: Modifier,
        property: WidgetProperty,
        onChange: (WidgetProperty, Boolean) -> Unit
    ) {
        // The initial DisconnectedState keeps the switch disabled until the flow emits.
        val connectState by property.connectionState.collectAsState(DisconnectedState(null))
        val value = property.valueFlow.collectAsState(null).value
        val checked = isChecked(property, value?.data)
        // The icon text is read as a resource id; text that is not a number gives no icon.
        val icon = property.icon.toIntOrNull()

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // -1 stands for no value, both before the first emission and for null values.
                val lastUpdate = property.valueFlow.map { it?.timestamp ?: -1L }.collectAsState(-1L)
                LastUpdateText(Modifier.weight(1f), lastUpdate)
            }
            Box(
                modifier = itemModifier(Modifier).fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                IconSwitch(
                    modifier = androidx.compose.foundation.layout.c_2.i(
                        Modifier,
                        LocalDimensions.current.value.controlSize
                    ),
                    enabled = connectState is ConnectedState,
                    checked = checked,
                    icon = icon?.let { painterResource(it) },
                    onCheckedChange = { onChange(property, it) }
                )
            }
        }
    }

    fun buildNotification(
        context: Context,
        title: String,
        notificationChannelId: String,
        channelName: String?,
        notificationChannelName: String,
        channelDescriptionRes: Int,
        icon: Int?,
        pendingIntent: PendingIntent?,
        flags: Int
    ): NotificationCompat.Builder {
        // set bits in flags mark options left at their defaults
        val ongoing = (flags and 0x10) == 0
        // Example: flags 0 gives an ongoing, alerting notification grouped under channelName,
        // while flags 0xB0 gives a dismissible, low-importance one with no sound and no group.
        val channelGroupName = if ((flags and 0x20) != 0)
            null
        else channelName
        val alert = (flags and 0x80) == 0

        val appContext = context.applicationContext

        // Channels exist only from API 26; below that, the channel id passed to the builder has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelDescription = context.getString(channelDescriptionRes)
            // Lights and vibration follow the importance: they are on with alert and off
            // otherwise.
            val importance = if (alert) NotificationManager.IMPORTANCE_MAX
            else NotificationManager.IMPORTANCE_LOW
            channelGroupName?.let {
                nm.createNotificationChannelGroup(
                    NotificationChannelGroup(it, it)
                )
            }
            val notificationChannel = NotificationChannel(notificationChannelId, notificationChannelName,
                importance
            )
            notificationChannel.description = channelDescription
            notificationChannel.enableLights(importance != NotificationManager.IMPORTANCE_LOW)
            notificationChannel.group = channelGroupName
            notificationChannel.enableVibration(importance != NotificationManager.IMPORTANCE_LOW)

            // Creating a channel whose id already exists does not raise its importance, so a later
            // alerting call cannot make an existing low-importance channel alert.
            nm.createNotificationChannel(notificationChannel)
        }

        val notificationDefaultSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationCompatBuilder = NotificationCompat.Builder(appContext, notificationChannelId)

        notificationCompatBuilder.setContentIntent(
            pendingIntent
        )

        notificationCompatBuilder.setContentTitle(title)

        notificationCompatBuilder.setTicker(title)
        val contentText = ""
        if (contentText.isNotEmpty()) {
            notificationCompatBuilder.setContentText(contentText)
        }
        if (alert) {
            notificationCompatBuilder.setSound(notificationDefaultSound)
            // The pattern alternates off and on times in milliseconds, starting with a one-second
            // wait. From API 26, the channel's settings take precedence over sound and vibration
            // set here.
            notificationCompatBuilder.setVibrate(longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L))
        }

        if (icon != null)
            notificationCompatBuilder.setSmallIcon(icon)
        else notificationCompatBuilder.setSmallIcon(R.drawable.baseline_settings_ethernet_24)

        notificationCompatBuilder.setOngoing(ongoing)

        if (alert) notificationCompatBuilder.setSound(notificationDefaultSound)

        // The builder is returned without being built or posted.
        return notificationCompatBuilder
    }

    fun getNotificationPrefs(context: Context): SharedPreferences {
        val app = context.applicationContext
        // The application context is preferred; the given context is used only when
        // applicationContext returns null.
        return (app ?: context).getSharedPreferences(
            "com.google.firebase.messaging",
            Context.MODE_PRIVATE
        )
    }

}
