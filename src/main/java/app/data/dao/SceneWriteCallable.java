package app.data.dao;

import java.util.concurrent.Callable;

import entity.SceneEntity;

/**
 * Runs one scene write. Kind 0 calls binder.e and returns a fixed value; any other kind returns
 * the Long from loader.z.
 */
public final class SceneWriteCallable implements Callable {
    public final int kind;
    public final WidgetGroupDao dao;
    public final SceneEntity entity;

    public SceneWriteCallable(WidgetGroupDao widgetGroupDao, SceneEntity sceneEntity, int i) {
        this.kind = i;
        this.dao = widgetGroupDao;
        this.entity = sceneEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WidgetGroupDao widgetGroupDao = this.dao;
                j2.w_2 appDatabase = widgetGroupDao.database;
                // r() follows only a write that did not throw; k() always runs in finally.
                appDatabase.c();
                try {
                    widgetGroupDao.binder.e(this.entity);
                    appDatabase.r();
                    return Z9.z_2.a;
                } finally {
                    appDatabase.k();
                }
            default:
                WidgetGroupDao widgetGroupDao2 = this.dao;
                j2.w_2 appDatabase2 = widgetGroupDao2.database;
                appDatabase2.c();
                try {
                    Long insertAndReturnId = widgetGroupDao2.loader.z(this.entity);
                    appDatabase2.r();
                    return insertAndReturnId;
                } finally {
                    appDatabase2.k();
                }
        }
    }
}
