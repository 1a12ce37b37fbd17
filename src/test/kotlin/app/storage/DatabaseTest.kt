package app.storage

import com.solderen.mqttclient.closeAfterOpen
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.data.db.AppDatabase
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A test on the app's own graph and database, as App builds them; the database closes after the test. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class DatabaseTest {
    protected val graph = appGraph()
    protected val database: AppDatabase = graph.databaseProvider.get()

    @After
    fun closeDatabase() = database.closeAfterOpen()
}
