/*
 * Each collected value triggers a fresh permission check, and the outcome goes to a callback or to
 * Compose state. The constructor used fixes mode, and with it what permissionState and target
 * hold, so emit must cast them back to match that mode.
 */
package app.startup

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.event.Dismiss
import app.event.EditorEffect
import app.event.PermissionRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to notification events: when the notification permission is granted it runs the
 * action or stores the channel to open, otherwise it flags that the permission must be requested.
 *
 * Mode 0 handles [WorkChannelRequirement] values, mode 1 handles [EditorEffect] values.
 */
class NotificationPermissionCollector : FlowCollector<Any?> {

    private val context: Context
    private val notificationManager: NotificationManager
    private val onGranted: () -> Unit
    /**
     * Mode 0 stores the granted channel id here; mode 1 sets it to true when the permission is
     * missing.
     */
    private val permissionState: MutableState<Any?>
    /**
     * A MutableState flag in mode 0 and the onDenied lambda in mode 1; emit casts it according to
     * mode.
     */
    private val target: Any
    /**
     * Either 0 or 1, set only by which constructor runs.
     */
    private val mode: Int

    /**
     * Builds mode 1, where onDenied runs when a Dismiss effect arrives.
     */
    constructor(
        context: Context,
        notificationManager: NotificationManager,
        onSuccess: () -> Unit,
        onDenied: () -> Unit,
        permissionState: MutableState<Any?>
    ) {
        this.mode = 1
        this.context = context
        this.notificationManager = notificationManager
        this.onGranted = onSuccess
        this.target = onDenied
        this.permissionState = permissionState
    }

    /**
     * Builds mode 0, where target is set to true when the permission is missing.
     */
    constructor(
        context: Context,
        notificationManager: NotificationManager,
        onSuccess: () -> Unit,
        permissionState: MutableState<Any?>,
        target: MutableState<Any?>
    ) {
        this.mode = 0
        this.context = context
        this.notificationManager = notificationManager
        this.onGranted = onSuccess
        this.permissionState = permissionState
        this.target = target
    }

    /**
     * A value of the wrong type for the mode throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as WorkChannelRequirement
                // On Android 13 and later this checks the POST_NOTIFICATIONS runtime permission.
                // Earlier versions read whether notifications are enabled for the app.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                            PackageManager.PERMISSION_GRANTED
                    } else {
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }
                ) {
                    // Example: a requirement carrying a channel id with permission granted stores
                    // that id and skips onGranted; one with a null id calls onGranted instead.
                    val channel = state.channelId
                    if (channel != null) {
                        permissionState.value = channel
                    } else {
                        onGranted()
                    }
                } else {
                    // The cast holds because only the mode 0 constructor puts a MutableState in
                    // target.
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<Any?>).value = true
                }
            }
            else -> {
                val action = value as EditorEffect
                // Effects other than PermissionRequest and Dismiss are ignored.
                if (action is PermissionRequest) {
                    if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                                PackageManager.PERMISSION_GRANTED
                        } else {
                            NotificationManagerCompat.from(context).areNotificationsEnabled()
                        }
                    ) {
                        onGranted()
                    } else {
                        // Here permissionState gets true rather than a channel id, unlike mode 0.
                        permissionState.value = true
                    }
                } else if (action == Dismiss) {
                    // Dismiss runs onDenied without any permission check; the cast holds because
                    // mode 1 stored that lambda here.
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Unit).invoke()
                }
            }
        }
    }
}
