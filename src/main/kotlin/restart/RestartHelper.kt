package restart

import android.content.Context
import android.content.Intent
import android.os.Process

/** Restarts the app: its launcher activity in a new task, then the process ends. */
object RestartHelper {
    fun restart(context: Context) {
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
