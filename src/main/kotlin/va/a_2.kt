package va

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * R8-merged app statics: f asks for the notification permission through the launcher unless it is
 * granted already (what the running dialog's confirm, app.widget.ContextAction, does).
 */
object a_2 {
    @JvmStatic
    fun f(context: Context, launcher: ActivityResultLauncher<String>) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(permission)
        }
    }
}
