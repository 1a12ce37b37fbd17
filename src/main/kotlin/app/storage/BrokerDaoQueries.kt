/*
 * Reads and writes broker rows directly through Room's runtime. A flow re-runs SELECT * FROM
 * broker whenever that table changes, and an insert runs as a write. A cursor mapper turns a row
 * into a BrokerEntity by looking up each column by name and reading integer flags as booleans.
 */
package app.storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.BrokerDao
import app.data.dao.DaoWriteTask
import app.data.entity.BrokerEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** BrokerDao's query `SELECT * FROM broker` as a flow that emits again whenever `broker` changes. */
fun BrokerDao.observeBrokers(): Flow<List<BrokerEntity>> {
    // Acquired once and reused by every re-run of the callable, and released only when the
    // callable itself is finalized.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM broker", 0)
    return CoroutinesRoom.createFlow(database, false, arrayOf("broker"), object : Callable<List<BrokerEntity>> {
        // The list is sized from the row count, and each element advances the cursor once before
        // mapping the row.
        override fun call(): List<BrokerEntity> = androidx.room.util.query(database, query, false, null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.toBrokerEntity() }
        }

        protected fun finalize() = query.release()
    })
}

/** BrokerDao's insert: adds the broker row (DaoWriteTask 0, the upsert). */
suspend fun BrokerDao.insert(broker: BrokerEntity) {
    // The true flag runs the write inside a transaction.
    CoroutinesRoom.execute(database, true, DaoWriteTask(this, broker, 0))
}

internal fun Cursor.toBrokerEntity(): BrokerEntity {
    // getColumnIndexOrThrow makes a missing column throw rather than read index -1.
    fun column(name: String) = androidx.room.util.getColumnIndexOrThrow(this, name)
    return BrokerEntity(
        getLong(column("id")), getString(column("client_id")), BrokerDao.protocolFromString(getString(column("protocol"))),
        getInt(column("self_signed_cert")) != 0, getString(column("url")), getInt(column("auth")) != 0,
        getInt(column("port")), getString(column("name")), getString(column("login")), getString(column("pass")),
        getInt(column("auto_connect")) != 0
    )
}
