package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.core.DatabaseHelperAdapter;
import adapters.DatabaseStatementFactory;

public final class ConfigDao {
    public final AppDatabase_Impl __db;
    public final J.u_2 __upsertAdapterOfStateEntity;

    public ConfigDao(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        new DatabaseHelperAdapter(appDatabase_Impl, 15);
        new DatabaseHelperAdapter(appDatabase_Impl, 16);
        // __upsertAdapterOfStateEntity pairs statement factory kind 10 with helper adapter kind
        // 17, and 18 goes to J.u_2 unchanged.
        this.__upsertAdapterOfStateEntity = new J.u_2(new DatabaseStatementFactory(appDatabase_Impl, 10), 18, new DatabaseHelperAdapter(appDatabase_Impl, 17));
    }
}
