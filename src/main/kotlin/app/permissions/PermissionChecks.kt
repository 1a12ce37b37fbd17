package app.permissions

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/** The device grants the background-work setting asks for. */
object PermissionChecks {
    /** Whether the user has given the app usage-stats access. */
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }
}
