/*
 * Wraps the given database and keeps one UpsertAdapter in cache, pairing a BlinkActionDu with
 * NotificationStatement kind 0, which binds the UPDATE of notification_by_event rows.
 */
package app.widget.data;

import app.data.upsert.UpsertAdapter;

import app.core.BlinkActionDu;
import app.core.DatabaseHelperAdapter;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

public final class EventStore {
    public final AppDatabase_Impl database;
    public final UpsertAdapter cache;

    public EventStore(AppDatabase_Impl database) {
        this.database = database;
        new DatabaseHelperAdapter(database, 28);
        new DatabaseHelperAdapter(database, 29);
        this.cache = new UpsertAdapter(new BlinkActionDu(database, 14), 18, new NotificationStatement(database, 0));
    }
}
