/*
 * A click handler that closes a dialog held in a shared Compose state and opens a system settings
 * screen for this app. Modes 0 and 1 set the state to false and open the app details page. Any
 * other mode reads a notification channel id from the same state, opens that channel's settings,
 * then clears the state to null.
 */
package app.ui.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.MutableState

class AppSettingsLauncher(
    private val state: MutableState<Any?>,
    private val context: Context,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                state.value = false
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
                context.startActivity(intent, Bundle(0))
            }

            1 -> {
                state.value = false
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
                context.startActivity(intent, Bundle(0))
            }

            else -> {
                // In the other modes the state holds a channel id; any value that is neither a
                // String nor null throws ClassCastException here.
                val channelId = state.value as String?
                if (channelId != null) {
                    // Per-channel notification settings exist from Android O (API 26); older
                    // versions get the app-level notification screen, with both spellings of the
                    // package extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                        }
                        context.startActivity(intent)
                    } else {
                        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                            putExtra("app_package", context.packageName)
                            putExtra("app_uid", context.applicationInfo.uid)
                        }
                        context.startActivity(intent)
                    }
                }
                // Cleared even when there was no id, so the dialog closes in both cases.
                state.value = null
            }
        }
    }
}
