package app.storage

import com.solderen.mqttclient.data.db.AppDatabase
import com.solderen.mqttclient.data.db.buildAppDatabase
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A test on a fresh app database, built as the app builds it and closed after the test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
abstract class DatabaseTest {
    protected val database: AppDatabase = buildAppDatabase(RuntimeEnvironment.getApplication())

    @After
    fun closeDatabase() = database.close()
}
