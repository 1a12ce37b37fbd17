package app.broker2

import androidx.room.CoroutinesRoom
import app.data.dao.BrokerDao
import app.data.entity.BrokerEntity
import app.storage.BrokerRepository
import app.storage.observeBrokers
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first

/** The dispatcher the broker repository's reads and writes run on. */
val BrokerRepository.ioDispatcher get() = dispatcher

/** The database the broker DAO's queries run on. */
val BrokerDao.db get() = database

/** Every broker row as it is now. */
suspend fun BrokerDao.getBrokers(): List<BrokerEntity> = observeBrokers().first()

/** Writes the brokers back: an existing row is updated, a new one inserted. */
suspend fun BrokerDao.insertBrokers(brokers: List<BrokerEntity>) {
    CoroutinesRoom.execute(database, true, Callable { upsertAdapter.A(brokers) })
}
