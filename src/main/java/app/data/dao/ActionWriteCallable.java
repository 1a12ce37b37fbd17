package app.data.dao;

import java.util.concurrent.Callable;

import app.widget.entity2.WidgetDb;

/**
 * Kind 0 returns the Long from notificationSource.z; any other kind calls subSource.e and returns
 * a fixed value. This is the reverse of SceneWriteCallable, where kind 0 makes the e call.
 */
public final class ActionWriteCallable implements Callable {
    public final int kind;
    public final WidgetRelationsLoader loader;
    public final WidgetDb entity;

    public ActionWriteCallable(WidgetRelationsLoader widgetRelationsLoader, WidgetDb widgetDb, int i) {
        this.kind = i;
        this.loader = widgetRelationsLoader;
        this.entity = widgetDb;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WidgetRelationsLoader widgetRelationsLoader = this.loader;
                j2.w_2 appDatabase = widgetRelationsLoader.database;
                // r() follows only a write that did not throw; k() always runs in finally.
                appDatabase.c();
                try {
                    Long insertAndReturnId = widgetRelationsLoader.notificationSource.z(this.entity);
                    appDatabase.r();
                    return insertAndReturnId;
                } finally {
                    appDatabase.k();
                }
            default:
                WidgetRelationsLoader widgetRelationsLoader2 = this.loader;
                j2.w_2 appDatabase2 = widgetRelationsLoader2.database;
                appDatabase2.c();
                try {
                    widgetRelationsLoader2.subSource.e(this.entity);
                    appDatabase2.r();
                    return Z9.z_2.a;
                } finally {
                    appDatabase2.k();
                }
        }
    }
}
