package x7

import android.net.Uri
import app.core.ComponentHelper

/** Writes a backup (a copy of the app's database) to the chosen file. */
class BackupRepository(private val creator: app.core.SceneCreator) {
    suspend fun createBackup(uri: Uri) = creator.createBackup(uri)
}

/** Restores the app's database from a backup file. */
class RestoreRepository(private val helper: ComponentHelper) {
    suspend fun restoreBackup(uri: Uri) = helper.restoreBackup(uri)
}
