package app.broker2

import app.core.toCacheEntry
import app.data.dao.BrokerDao
import app.data.dao.DaoWriteTask
import app.data.dao.runDatabaseTask
import app.model.Broker

/** Stores the broker (DaoWriteTask 0, the upsert) and gives its row id. */
suspend fun BrokerDao.saveBroker(broker: Broker): Long =
    runDatabaseTask<Any?>(database, DaoWriteTask(this, broker.toCacheEntry(), 0)) as Long
