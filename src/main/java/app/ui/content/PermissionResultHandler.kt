/*
 * Reacts to the outcome of a notification permission request by writing one of three Compose
 * states. A grant sets the granted state and then runs the grant callback. A refusal asks the
 * activity whether a rationale should be shown, then sets either the rationale state or the denied
 * state, never both.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context

/**
 * Handles the notification permission result: when granted, marks it and calls [onGranted];
 * otherwise flags either the rationale or the denial.
 */
class PermissionResultHandler(
    val context: Context,
    val showRationale: MutableState<Boolean>,
    val permissionDenied: MutableState<Boolean>,
    val onGranted: () -> Unit,
    val granted: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) {
            // The context must be an Activity, because the rationale query below is made on it;
            // any other context fails this cast.
            val activity = context as Activity
            // The string comparison always matches, so this is true only on SDK 33 and higher;
            // below that, a refusal is recorded as a denial.
            val shouldShowRationale =
                android.os.Build.VERSION.SDK_INT >= 33 ||
                    !android.text.TextUtils.equals(
                        "android.permission.POST_NOTIFICATIONS",
                        "android.permission.POST_NOTIFICATIONS",
                    )
            val rationale = when {
                !shouldShowRationale -> false
                android.os.Build.VERSION.SDK_INT >= 32 ->
                    activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                android.os.Build.VERSION.SDK_INT != 31 ->
                    activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                else -> try {
                    android.content.pm.PackageManager::class.java
                        .getMethod("shouldShowRequestPermissionRationale", String::class.java)
                        .invoke(activity.getApplication().packageManager, "android.permission.POST_NOTIFICATIONS") as Boolean
                } catch (e: NoSuchMethodException) {
                    activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                } catch (e: IllegalAccessException) {
                    activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                }
            }
            if (rationale) {
                showRationale.value = true
            } else {
                permissionDenied.value = true
            }
        } else {
            // Set before the callback runs, so the callback already sees the granted state.
            granted.value = true
            onGranted()
        }
    }
}
