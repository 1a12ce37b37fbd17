/*
 * Wraps the given database and keeps one UpsertAdapter in cache, built from a BlinkActionDu and a
 * DatabaseHelperAdapter that both take that same database, for later writes.
 */
package app.widget.data;

import app.data.upsert.UpsertAdapter;

import app.core.BlinkActionDu;
import app.core.DatabaseHelperAdapter;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

public final class ActionStore {
    public final AppDatabase_Impl database;
    public final UpsertAdapter cache;

    public ActionStore(AppDatabase_Impl database) {
        this.database = database;
        new DatabaseHelperAdapter(database, 25);
        new DatabaseHelperAdapter(database, 26);
        this.cache = new UpsertAdapter(new BlinkActionDu(database, 13), 18, new DatabaseHelperAdapter(database, 27));
    }
}
