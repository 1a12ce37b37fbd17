package app.core

import android.content.Context
import android.net.Uri
import app.storage.NotificationRepository
import app.storage.WidgetPropertyRepository
import com.solderen.mqttclient.data.db.AppDatabase
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A use-case holder that serves two use cases, each made from its own two sources (the constructors
 * below, as the view-model factory calls them).
 */
class SceneCreator private constructor(private val first: Any, private val second: Any) {
    /** Builds a broker's property use case from the widget properties and their notifications. */
    constructor(widgetPropertyRepository: WidgetPropertyRepository, notificationRepository: NotificationRepository) :
        this(widgetPropertyRepository as Any, notificationRepository as Any)

    /** The backup of the app's database. */
    constructor(context: Context, database: AppDatabase) : this(context as Any, database as Any)

    val widgetPropertyRepository: WidgetPropertyRepository get() = first as WidgetPropertyRepository
    val notificationRepository: NotificationRepository get() = second as NotificationRepository

    /**
     * Writes a copy of the app's database file (brokers, groups, widgets, scenes and the rest) to the
     * chosen place; the write-ahead log is moved into the file first.
     */
    suspend fun createBackup(uri: Uri) = withContext(Dispatchers.IO) {
        val context = first as Context
        val database = second as AppDatabase
        database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        val file = context.getDatabasePath(checkNotNull(database.openHelper.databaseName))
        val output = context.contentResolver.openOutputStream(uri, "wt") ?: throw FileNotFoundException(uri.toString())
        output.use { target -> file.inputStream().use { it.copyTo(target) } }
    }
}
