/*
 * Loads one connection-state row by id together with its broker and turns the pair into a
 * StateOfConnect. It binds the id into a prepared statement and runs the query inside a
 * transaction. It collects the broker ids from the cursor, lets the DAO fill in the matching
 * brokers, then rewinds and builds the entity from the first row. Cursor, statement and
 * transaction are all closed in finally blocks.
 */
package app.storage

import app.data.entity.BrokerEntity
import app.model.StateOfConnect
import app.room.util.AppUtilsKt.queryAsMatrixCursor
import app.layout.util.LayoutHelpers.acquireStatement
import app.layout.util.LayoutHelpers.getColumnIndexOrThrow

internal class StateOfConnectLoader(
    private val repository: ConnectionRepository,
    private val id: Long
) {
    /**
     * Throws if no row has this id or if the row's broker is not loaded, because both lookups
     * below use !!.
     */
    suspend fun load(): StateOfConnect {
        val dao = repository.stateOfConnectDao
        val statement = acquireStatement(1, "SELECT * FROM state_of_connect WHERE id = ?")
        statement.bindLong(1, id)
        val database = dao.database
        // Runs the blocking query directly on the calling thread, which must not already be inside
        // a suspending transaction.
        database.assertNotSuspendingTransaction()
        // The state row and its brokers are read inside one transaction, so both reads see the
        // same database state.
        database.beginTransaction()
        var relation: Pair<StateOfConnectEntity, BrokerEntity>? = null
        try {
            val cursor = queryAsMatrixCursor(database, statement, true)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val brokerIdIndex = getColumnIndexOrThrow(cursor, "broker_id")
                val processingIndex = getColumnIndexOrThrow(cursor, "processing")
                val isConnectedIndex = getColumnIndexOrThrow(cursor, "is_connected")
                val timeIndex = getColumnIndexOrThrow(cursor, "time")
                val causeIndex = getColumnIndexOrThrow(cursor, "cause")

                // Collect all broker ids first so the related brokers are loaded in one pass
                val brokers = LongKeyedArray<BrokerEntity?>(null)
                while (cursor.moveToNext()) {
                    val brokerKey = cursor.getLong(brokerIdIndex)
                    // The broker id is the key and null the placeholder value; if several rows
                    // share a broker, that broker is stored once.
                    brokers.put(null, brokerKey)
                }
                // Moves the cursor back before the first row after the collecting pass has used it
                // up.
                cursor.moveToPosition(-1)
                dao.loadBrokers(brokers)

                // Only the first row is used; if the query matched nothing, relation stays null.
                if (cursor.moveToFirst()) {
                    val stateOfConnect = StateOfConnectEntity(
                        id = cursor.getLong(idIndex),
                        brokerId = cursor.getLong(brokerIdIndex),
                        processing = cursor.getInt(processingIndex) != 0,
                        isConnected = cursor.getInt(isConnectedIndex) != 0,
                        time = cursor.getLong(timeIndex),
                        cause = if (cursor.isNull(causeIndex)) null else cursor.getString(causeIndex)
                    )
                    // Throws NullPointerException if loadBrokers left no broker for this id.
                    val brokerDB = brokers.get(cursor.getLong(brokerIdIndex))!!
                    relation = Pair(stateOfConnect, brokerDB)
                }
                // Marks the read as successful; if an exception skips this line, endTransaction
                // rolls the transaction back.
                database.setTransactionSuccessful()
            } finally {
                // Closes the cursor and releases the statement whether or not reading succeeded,
                // before the transaction ends.
                cursor.close()
                statement.release()
            }
        } finally {
            database.endTransaction()
        }
        // Throws NullPointerException when no state row matched the id.
        val result = relation!!
        val stateOfConnectEntity = result.first
        val brokerDB = result.second
        // The row's id and time are not copied to the result; brokerName comes from the loaded
        // broker.
        return StateOfConnect(
            brokerId = stateOfConnectEntity.brokerId,
            brokerName = brokerDB.name,
            processing = stateOfConnectEntity.processing,
            isConnected = stateOfConnectEntity.isConnected,
            cause = stateOfConnectEntity.cause
        )
    }
}
