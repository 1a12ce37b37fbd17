/*
 * Wraps the given database and keeps one UpsertAdapter in cache, pairing a BlinkActionDu with
 * NotificationStatement kind 3, the UPDATE of notification_by_sound rows.
 */
package app.widget.data;

import app.data.upsert.UpsertAdapter;

import app.core.BlinkActionDu;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

public final class SoundStore {
    public final AppDatabase_Impl database;
    public final UpsertAdapter cache;

    public SoundStore(AppDatabase_Impl database) {
        this.database = database;
        new NotificationStatement(database, 1);
        new NotificationStatement(database, 2);
        this.cache = new UpsertAdapter(new BlinkActionDu(database, 15), 18, new NotificationStatement(database, 3));
    }
}
