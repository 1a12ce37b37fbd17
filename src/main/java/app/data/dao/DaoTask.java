/*
 * Wraps a DAO call as a Callable chosen by index. owner is cast to that branch's DAO type and
 * argument to the record, list or query it expects, so a mismatched pair throws ClassCastException
 * only when call() runs. Every write branch follows one order: beginTransaction, the adapter call,
 * setTransactionSuccessful, then endTransaction in finally. Because of that order, an exception
 * skips the success mark and Room does not commit the transaction. Branches 2 and 5 take a
 * RoomSQLiteQuery instead, and finalize releases it for those two indexes only.
 */
package app.data.dao;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.BrokerRecord;
import app.data.entity.BrokerSettingsRecord;
import app.data.entity.SceneActionValue;
import app.data.entity.Sub;
import app.data.entity.WidgetRecord;
import app.model.WidgetPropertyLightData;
import app.widget.data.ConditionStore;
import app.widget.data.ActionStore;
import app.widget.data.EventStore;
import app.widget.data.SoundStore;
import app.widget.data.NotificationConditionDao;
import app.widget.entity.NotificationByActionDB;
import app.widget.entity.BlinkNotification;
import app.widget.entity.EventNotification;
import app.widget.entity.NotificationBySoundDB;
import app.widget.entity.NotificationExecutionConditionsDB;
import app.widget.entity2.WidgetPropertyDB;

// Runs one database or measurement task, chosen by index, on the given owner and argument.
public final class DaoTask implements Callable<Object> {
    /**
     * Values 0 to 15 select a branch. Any other value, negatives included, throws
     * IllegalArgumentException from call().
     */
    public final int index;
    /**
     * Its type depends on the index, for example BrokerDao for 0, WidgetDao2 for 1 and 2, and
     * DaoSet for 3.
     */
    public final Object owner;
    /**
     * A single record, an ArrayList or a RoomSQLiteQuery, depending on the index.
     */
    public final Object argument;

    public DaoTask(Object owner, int i, Object argument) {
        this.index = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0: {
                BrokerDao brokerDao = (BrokerDao) this.owner;
                androidx.room.RoomDatabase database = brokerDao.database;
                database.beginTransaction();
                try {
                    // The whole list goes through one transaction, so a failure part way through
                    // leaves none of it committed.
                    brokerDao.insertAdapter.f((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                WidgetDao2 widgetDao2 = (WidgetDao2) this.owner;
                androidx.room.RoomDatabase database = widgetDao2.database;
                database.beginTransaction();
                Long id;
                try {
                    // The Long is returned only after endTransaction; if z throws, the exception
                    // reaches the caller instead.
                    id = widgetDao2.upsertAdapter.z((BrokerRecord) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 2: {
                // This read also runs inside a transaction. setTransactionSuccessful is reached
                // only after every row has been copied into the list.
                androidx.room.RoomDatabase database = ((WidgetDao2) this.owner).database;
                database.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor cursor = androidx.room.util.DBUtil.query(database, (androidx.room.RoomSQLiteQuery) this.argument, false);
                    try {
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Columns are read by position, so the query must select the text
                            // column first and the number second. A reordered SELECT would break
                            // this branch, unlike the name lookups in BrokerQueryTask.
                            String string = cursor.getString(0);
                            long j = cursor.getLong(1);
                            arrayList.add(new WidgetPropertyLightData(string, j));
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed in the inner finally, before the outer finally ends
                        // the transaction.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return arrayList;
            }
            case 3: {
                DaoSet daoSet = (DaoSet) this.owner;
                androidx.room.RoomDatabase database = daoSet.database;
                database.beginTransaction();
                java.util.List result;
                try {
                    // The List from A is returned, not a Long as in the single-record branches.
                    result = daoSet.upsertAdapter.A((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            case 4: {
                SceneActionDao sceneActionDao = (SceneActionDao) this.owner;
                androidx.room.RoomDatabase database = sceneActionDao.database;
                database.beginTransaction();
                Long id;
                try {
                    id = sceneActionDao.sceneActionUpdater.z((SceneActionValue) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 5: {
                // There is no transaction here, because this is a single read that is released
                // only through finalize.
                Cursor cursor = androidx.room.util.DBUtil.query(((WidgetDao3) this.owner).database, (androidx.room.RoomSQLiteQuery) this.argument, false);
                try {
                    // Returns column 0 of the first row as text. An empty result and an SQL NULL
                    // in that cell both give null.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                }
            }
            // Cases 6, 7, 8 and 10 to 15 repeat the branch 1 pattern with a different DAO and
            // record type. Each returns the Long from that DAO's z.
            case 6: {
                WidgetDao3 widgetDao3 = (WidgetDao3) this.owner;
                androidx.room.RoomDatabase database = widgetDao3.database;
                database.beginTransaction();
                Long id;
                try {
                    id = widgetDao3.updater.z((WidgetRecord) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 7: {
                BrokerDao2 brokerDao2 = (BrokerDao2) this.owner;
                androidx.room.RoomDatabase database = brokerDao2.database;
                database.beginTransaction();
                Long id;
                try {
                    id = brokerDao2.updater.z((BrokerSettingsRecord) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 8: {
                ConfigDao configDao = (ConfigDao) this.owner;
                androidx.room.RoomDatabase database = configDao.database;
                database.beginTransaction();
                Long id;
                try {
                    id = configDao.updater.z((Sub) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 9: {
                WidgetRelationsLoader widgetRelationsLoader = (WidgetRelationsLoader) this.owner;
                androidx.room.RoomDatabase database = widgetRelationsLoader.database;
                database.beginTransaction();
                try {
                    // Returns kotlin.Unit.INSTANCE, not an id, unlike the single-record branches around it.
                    widgetRelationsLoader.subSource.f((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                WidgetDao widgetDao = (WidgetDao) this.owner;
                androidx.room.RoomDatabase database = widgetDao.database;
                database.beginTransaction();
                Long id;
                try {
                    id = widgetDao.upsertionAdapter.z((WidgetPropertyDB) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 11: {
                ConditionStore conditionStore = (ConditionStore) this.owner;
                androidx.room.RoomDatabase database = conditionStore.database;
                database.beginTransaction();
                Long id;
                try {
                    id = conditionStore.cache.z((NotificationByActionDB) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 12: {
                ActionStore actionStore = (ActionStore) this.owner;
                androidx.room.RoomDatabase database = actionStore.database;
                database.beginTransaction();
                Long id;
                try {
                    id = actionStore.cache.z((BlinkNotification) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 13: {
                EventStore eventStore = (EventStore) this.owner;
                androidx.room.RoomDatabase database = eventStore.database;
                database.beginTransaction();
                Long id;
                try {
                    id = eventStore.cache.z((EventNotification) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 14: {
                SoundStore soundStore = (SoundStore) this.owner;
                androidx.room.RoomDatabase database = soundStore.database;
                database.beginTransaction();
                Long id;
                try {
                    id = soundStore.cache.z((NotificationBySoundDB) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            case 15: {
                NotificationConditionDao notificationConditionDao = (NotificationConditionDao) this.owner;
                androidx.room.RoomDatabase database = notificationConditionDao.database;
                database.beginTransaction();
                Long id;
                try {
                    id = notificationConditionDao.conditionTable.z((NotificationExecutionConditionsDB) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
            default:
                // Indexes 16 and up ran measurement-library code merged into this class by R8; no
                // app code creates them.
                throw new IllegalArgumentException("No database task for index " + this.index);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only indexes 2 and 5 hold a query. For them, argument is cast to RoomSQLiteQuery and
        // released; other indexes fall through to Object.finalize.
        switch (this.index) {
            case 2:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            case 5:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
