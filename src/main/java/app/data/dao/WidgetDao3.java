package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.core.DatabaseHelperAdapter;
import adapters.DatabaseStatementFactory;

public final class WidgetDao3 {
    public final AppDatabase_Impl database;
    public final app.data.upsert.UpsertAdapter updater;

    public WidgetDao3(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        new DatabaseHelperAdapter(appDatabase_Impl, 9);
        new DatabaseHelperAdapter(appDatabase_Impl, 10);
        // updater pairs statement factory kind 8 with helper adapter kind 11, and 18 is passed to
        // app.data.upsert.UpsertAdapter unchanged.
        this.updater = new app.data.upsert.UpsertAdapter(new DatabaseStatementFactory(appDatabase_Impl, 8), 18, new DatabaseHelperAdapter(appDatabase_Impl, 11));
    }
}
