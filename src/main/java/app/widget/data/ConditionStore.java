/*
 * Wraps the given database and keeps one UpsertAdapter in cache, built from a BlinkActionDu and a
 * DatabaseHelperAdapter that both take that same database, for later writes.
 */
package app.widget.data;

import app.data.upsert.UpsertAdapter;

import app.core.BlinkActionDu;
import app.core.DatabaseHelperAdapter;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

public final class ConditionStore {
    public final AppDatabase_Impl database;
    public final UpsertAdapter cache;

    public ConditionStore(AppDatabase_Impl database) {
        this.database = database;
        new DatabaseHelperAdapter(database, 22);
        new DatabaseHelperAdapter(database, 23);
        this.cache = new UpsertAdapter(new BlinkActionDu(database, 12), 18, new DatabaseHelperAdapter(database, 24));
    }
}
