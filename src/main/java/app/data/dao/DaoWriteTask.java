package app.data.dao;

import java.util.concurrent.Callable;

import app.data.entity.BrokerEntity;

// Writes a broker inside a transaction: upsert (index 0) or insert.
public final class DaoWriteTask implements Callable<Object> {
    public final int index;
    public final BrokerDao brokerDao;
    public final BrokerEntity brokerEntity;

    public DaoWriteTask(BrokerDao brokerDao, BrokerEntity brokerEntity, int i) {
        this.index = i;
        this.brokerDao = brokerDao;
        this.brokerEntity = brokerEntity;
    }

    /**
     * Index 0 returns the id from z. Any other index inserts and returns Z9.z_2.a instead of an
     * id.
     */
    @Override
    public final Object call() {
        switch (this.index) {
            case 0: {
                BrokerDao brokerDao = this.brokerDao;
                j2.w_2 database = brokerDao.database;
                database.c();
                Long id;
                try {
                    id = brokerDao.upsertAdapter.z(this.brokerEntity);
                    // r is reached only if the write returns normally. If the write throws, r is
                    // skipped, k still runs from finally, and the exception propagates.
                    database.r();
                } finally {
                    database.k();
                }
                return id;
            }
            default: {
                BrokerDao brokerDao = this.brokerDao;
                j2.w_2 database = brokerDao.database;
                database.c();
                try {
                    brokerDao.insertAdapter.e(this.brokerEntity);
                    database.r();
                } finally {
                    database.k();
                }
                return Z9.z_2.a;
            }
        }
    }
}
