package app.core

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.preference.PreferenceManager
import app.broker3.BrokerSessionManager
import app.storage.ConnectionRepository
import app.storage.GroupOfWidgetRepository
import app.storage.NotificationRepository
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import com.solderen.mqttclient.data.db.AppDatabase
import com.solderen.mqttclient.domain.backup.InvalidDatabaseException
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view models' use-case holder: one class serves several use cases, each made from its own three
 * sources (the constructors below, as the view-model factory calls them).
 */
class ComponentHelper private constructor(val first: Any, val second: Any, val third: Any) {
    /** Notification conditions of widget properties and their values. */
    constructor(notifications: NotificationRepository, properties: WidgetPropertyRepository, data: WidgetDataRepository) :
        this(notifications as Any, properties as Any, data as Any)

    /** The stored values of properties and their subscriptions. */
    constructor(data: WidgetDataRepository, subscriptions: SubscriptionRepository, properties: WidgetPropertyRepository) :
        this(data as Any, subscriptions as Any, properties as Any)

    /** A property with its values and the broker connections. */
    constructor(properties: WidgetPropertyRepository, data: WidgetDataRepository, connections: ConnectionRepository) :
        this(properties as Any, data as Any, connections as Any)

    /** Widgets with their broker sessions and groups. */
    constructor(widgets: WidgetRepository, sessions: BrokerSessionManager, groups: GroupOfWidgetRepository) :
        this(widgets as Any, sessions as Any, groups as Any)

    /** The restore of a backup over the app's open database. */
    constructor(context: Context, database: AppDatabase) : this(context as Any, database as Any, Unit)

    /**
     * Copies the chosen backup over the app's database file. The copy is first checked to be a
     * database of this app (its tables, a version the app can migrate from), else
     * InvalidDatabaseException; the open database is closed before its file is replaced, so the app
     * must restart after it, and the first start after the restore is flagged.
     */
    suspend fun restoreBackup(uri: Uri) = withContext(Dispatchers.IO) {
        val context = first as Context
        val database = second as AppDatabase
        val name = checkNotNull(database.openHelper.databaseName)
        val copy = File(context.cacheDir, name)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        try {
            checkBackup(copy, database.openHelper.readableDatabase.version)
            database.close()
            val target = context.getDatabasePath(name)
            for (suffix in listOf("-wal", "-shm", "-journal")) File(target.path + suffix).delete()
            copy.copyTo(target, overwrite = true)
            // The next start finds it and tells the user that the data was restored.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_start_after_backup", true).commit()
        } finally {
            copy.delete()
        }
    }

    private fun checkBackup(file: File, currentVersion: Int) {
        val tables = try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                if (db.version !in 1..currentVersion) throw InvalidDatabaseException("version ${db.version}")
                DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE type = ? AND name IN (?, ?, ?, ?)",
                    arrayOf("table", "broker", "widget_group", "widget", "scene"))
            }
        } catch (e: SQLiteException) {
            throw InvalidDatabaseException("not a database", e)
        }
        if (tables != 4L) throw InvalidDatabaseException("tables missing")
    }
}
