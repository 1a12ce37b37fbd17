package backup

import android.net.Uri

/** The older host's backups: written by the app's SceneCreator, restored by its ComponentHelper. */
class BackupManager(private val creator: app.core.SceneCreator, private val restorer: app.core.ComponentHelper) {
    suspend fun createBackup(uri: Uri) = creator.createBackup(uri)
    suspend fun restoreBackup(uri: Uri) = restorer.restoreBackup(uri)
}
