/*
 * Bundles one AppDatabase_Impl with the write adapters built on it, so callables such as
 * WriteCallable and QueryCallable reach both through a single reference. Each adapter is created
 * once in the constructor against that same database, and the upsert adapter combines an
 * EntityInsertAdapter with a DatabaseHelperAdapter.
 */
package app.data.dao;

import com.solderen.mqttclient.data.db.AppDatabase_Impl;

import app.data.upsert.UpsertAdapter;
import app.core.DatabaseHelperAdapter;
import app.core.EntityAdapter;
import app.core.EntityInsertAdapter;

public final class DaoSet {
    public final AppDatabase_Impl database;
    public final DatabaseHelperAdapter insertAdapter;
    public final EntityAdapter deleteAdapter;
    public final UpsertAdapter upsertAdapter;

    public DaoSet(AppDatabase_Impl reference) {
        this.database = reference;
        new DatabaseHelperAdapter(reference, 4);
        this.insertAdapter = new DatabaseHelperAdapter(reference, 5);
        this.deleteAdapter = new EntityAdapter(reference, 26);
        this.upsertAdapter = new UpsertAdapter(new EntityInsertAdapter(reference, 7), 18, new DatabaseHelperAdapter(reference, 6));
    }
}
