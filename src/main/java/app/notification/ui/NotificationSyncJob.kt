/*
 * Collects the flow until it completes or the calling coroutine is cancelled, passing every value
 * to a NotificationPermissionCollector built from the stored context, manager, both callbacks and
 * holder; run suspends for the whole collection.
 */
package app.notification.ui

import android.app.NotificationManager
import android.content.Context
import app.startup.NotificationPermissionCollector
import kotlinx.coroutines.flow.Flow
import U.W_2

class NotificationSyncJob(
    val flow: Flow<Any?>,
    val context: Context,
    val notificationManager: NotificationManager,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val holder: W_2<Any?>,
) {

    suspend fun run() {
        flow.collect(
            NotificationPermissionCollector(
                context = context,
                notificationManager = notificationManager,
                onSuccess = onPrimary,
                onDenied = onSecondary,
                permissionState = holder,
            ),
        )
    }
}
