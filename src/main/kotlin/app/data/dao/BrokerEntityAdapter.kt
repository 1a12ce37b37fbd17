package app.data.dao

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Room update adapters of broker (as app/data/dao/EntityUpdateAdapter.kt has them): 0 UPDATE OR ABORT, 1 UPDATE. */
class BrokerEntityAdapter(val dao: BrokerDao, database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        0 -> EntityStatements.broker.update("OR ABORT ")
        1 -> EntityStatements.broker.update()
        else -> null
    }
}
