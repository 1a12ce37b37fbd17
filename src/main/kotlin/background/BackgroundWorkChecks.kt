package background

import android.app.AppOpsManager
import android.content.Context
import android.os.PowerManager
import android.os.Process

/**
 * Whether the app may keep working in the background: battery optimisation is ignored for it and
 * usage-stats access is granted, the two grants the background-work setting asks for.
 */
object BackgroundWorkChecks {
    fun isAllowed(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) return false
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
