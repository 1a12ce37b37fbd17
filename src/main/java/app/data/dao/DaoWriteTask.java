/*
 * Writes one BrokerEntity through BrokerDao's adapters, each call in its own transaction that is
 * committed only when the adapter returns normally.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import app.data.entity.BrokerEntity;

// Writes a broker inside a transaction: upsert (index 0) or insert.
public final class DaoWriteTask implements Callable<Object> {
    /**
     * Every value other than 0, negatives included, takes the insertAdapter path.
     */
    public final int index;
    public final BrokerDao brokerDao;
    public final BrokerEntity brokerEntity;

    public DaoWriteTask(BrokerDao brokerDao, BrokerEntity brokerEntity, int i) {
        this.index = i;
        this.brokerDao = brokerDao;
        this.brokerEntity = brokerEntity;
    }

    /**
     * Index 0 returns the id from z. Any other index inserts and returns kotlin.Unit.INSTANCE instead of an
     * id.
     */
    @Override
    public final Object call() {
        switch (this.index) {
            case 0: {
                BrokerDao brokerDao = this.brokerDao;
                androidx.room.RoomDatabase database = brokerDao.database;
                database.beginTransaction();
                Long id;
                try {
                    id = brokerDao.upsertAdapter.z(this.brokerEntity);
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs in finally. An exception from z therefore skips
                    // setTransactionSuccessful, nothing is committed, and the exception reaches
                    // the caller of call().
                    database.endTransaction();
                }
                return id;
            }
            default: {
                BrokerDao brokerDao = this.brokerDao;
                androidx.room.RoomDatabase database = brokerDao.database;
                database.beginTransaction();
                try {
                    // insertAdapter is the adapter built with index 0 in BrokerDao.
                    brokerDao.insertAdapter.e(this.brokerEntity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
