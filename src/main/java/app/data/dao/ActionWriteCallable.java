/*
 * Runs one write against the loader's Room database inside a transaction and returns its result,
 * with kind choosing which of two writes runs. Kind 0 calls notificationEventSource.z on the
 * entity and returns the Long it gives. Every other kind calls subSource.e and returns
 * kotlin.Unit.INSTANCE.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import app.widget.entity2.WidgetDB;

public final class ActionWriteCallable implements Callable {
    public final int kind;
    public final WidgetRelationsLoader loader;
    public final WidgetDB entity;

    public ActionWriteCallable(WidgetRelationsLoader widgetRelationsLoader, WidgetDB widgetDb, int i) {
        this.kind = i;
        this.loader = widgetRelationsLoader;
        this.entity = widgetDb;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WidgetRelationsLoader widgetRelationsLoader = this.loader;
                androidx.room.RoomDatabase appDatabase = widgetRelationsLoader.database;
                appDatabase.beginTransaction();
                try {
                    Long insertAndReturnId = widgetRelationsLoader.notificationEventSource.z(this.entity);
                    // This is reached only after the write returns. If the write throws, this step
                    // is skipped and endTransaction in the finally ends the transaction
                    // unsuccessfully, which rolls the write back.
                    appDatabase.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    appDatabase.endTransaction();
                }
            default:
                WidgetRelationsLoader widgetRelationsLoader2 = this.loader;
                androidx.room.RoomDatabase appDatabase2 = widgetRelationsLoader2.database;
                appDatabase2.beginTransaction();
                try {
                    widgetRelationsLoader2.subSource.e(this.entity);
                    appDatabase2.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    appDatabase2.endTransaction();
                }
        }
    }
}
