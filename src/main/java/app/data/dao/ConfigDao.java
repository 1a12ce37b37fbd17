/*
 * Data access object that holds the Room database and a single upsert adapter. Both are set once
 * at construction and stay fixed, because the fields are final.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.core.DatabaseHelperAdapter;
import adapters.DatabaseStatementFactory;

public final class ConfigDao {
    public final AppDatabase_Impl database;
    public final app.data.upsert.UpsertAdapter updater;

    public ConfigDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        new DatabaseHelperAdapter(appDatabase_Impl, 15);
        new DatabaseHelperAdapter(appDatabase_Impl, 16);
        // __upsertAdapterOfStateEntity pairs statement factory kind 10 with helper adapter kind
        // 17, and 18 goes to app.data.upsert.UpsertAdapter unchanged.
        this.updater = new app.data.upsert.UpsertAdapter(new DatabaseStatementFactory(appDatabase_Impl, 10), 18, new DatabaseHelperAdapter(appDatabase_Impl, 17));
    }
}
