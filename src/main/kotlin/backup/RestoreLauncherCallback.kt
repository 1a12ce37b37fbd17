package backup

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * The confirm action of the restore warning (kind 0): opens the document picker for the backup file,
 * any MIME type.
 */
class RestoreLauncherCallback(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(arrayOf("*/*"))
    }
}
