/*
 * Performs one scene write in a transaction on the dao's database, with kind choosing the write.
 * Kind 0 passes the entity to binder.e and returns kotlin.Unit.INSTANCE. Any other kind passes it
 * to loader.z and returns the Long that call gives.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import app.data.entity.SceneEntity;

public final class SceneWriteCallable implements Callable {
    public final int kind;
    public final WidgetRelationLoader dao;
    public final SceneEntity entity;

    public SceneWriteCallable(WidgetRelationLoader widgetGroupDao, SceneEntity sceneEntity, int i) {
        this.kind = i;
        this.dao = widgetGroupDao;
        this.entity = sceneEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WidgetRelationLoader widgetGroupDao = this.dao;
                androidx.room.RoomDatabase appDatabase = widgetGroupDao.database;
                appDatabase.beginTransaction();
                try {
                    widgetGroupDao.binder.e(this.entity);
                    // This is reached only if the write returns normally. On a throw,
                    // endTransaction in the finally runs without it and the write is rolled back.
                    appDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    appDatabase.endTransaction();
                }
            default:
                WidgetRelationLoader widgetGroupDao2 = this.dao;
                androidx.room.RoomDatabase appDatabase2 = widgetGroupDao2.database;
                appDatabase2.beginTransaction();
                try {
                    Long insertAndReturnId = widgetGroupDao2.loader.z(this.entity);
                    appDatabase2.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    appDatabase2.endTransaction();
                }
        }
    }
}
