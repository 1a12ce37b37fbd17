package app.data.dao

import androidx.room.RoomDatabase
import app.room.EntityStatements
import app.room.KindAdapter

/** Room adapters of broker: 0 inserts, 1 updates. */
class BrokerEntityAdapter(val dao: BrokerDao, database: RoomDatabase, kind: Int) : KindAdapter(database, kind) {
    override fun statement(kind: Int): EntityStatements.Statement? = when (kind) {
        0 -> EntityStatements.broker.insert()
        1 -> EntityStatements.broker.update()
        else -> null
    }
}
