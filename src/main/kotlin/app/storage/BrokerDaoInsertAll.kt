package app.storage

import app.data.dao.BrokerDao
import app.data.entity.BrokerEntity

/** BrokerDao's insert of a list: each broker in turn, as the single insert does. */
suspend fun BrokerDao.insert(brokers: List<BrokerEntity>) {
    brokers.forEach { insert(it) }
}
