package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.SceneEntity;
import entity.WidgetGroup;

import app.model.Icon2;

import relation.SceneWithDetails;

/**
 * Loads scenes with their actions and group. Kind 0 returns a list of every row; any other kind
 * returns only the first row, or null when the query yields nothing.
 */
public final class SceneQueryCallable implements Callable {
    public final int kind;
    public final WidgetGroupDao dao;
    public final j2.z_2 statement;

    public SceneQueryCallable(WidgetGroupDao widgetGroupDao, j2.z_2 roomSqlQuery, int i) {
        this.kind = i;
        this.dao = widgetGroupDao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WidgetGroupDao widgetGroupDao = this.dao;
                j2.w_2 appDatabase = widgetGroupDao.database;
                // k() sits in the outer finally, so it always follows c(), even if the query or a
                // conversion throws. r() is reached only after every row has been built.
                appDatabase.c();
                try {
                    Cursor queryAsMatrixCursor = h6.a_2.Q(appDatabase, this.statement, true);
                    try {
                        int columnIndexOrThrow = d3.a_2.u(queryAsMatrixCursor, "id");
                        int columnIndexOrThrow2 = d3.a_2.u(queryAsMatrixCursor, "name");
                        int columnIndexOrThrow3 = d3.a_2.u(queryAsMatrixCursor, "enabled_icon");
                        int columnIndexOrThrow4 = d3.a_2.u(queryAsMatrixCursor, "disabled_icon");
                        int columnIndexOrThrow5 = d3.a_2.u(queryAsMatrixCursor, "argb_enabled_color");
                        int columnIndexOrThrow6 = d3.a_2.u(queryAsMatrixCursor, "argb_disabled_color");
                        int columnIndexOrThrow7 = d3.a_2.u(queryAsMatrixCursor, "group_id");
                        int columnIndexOrThrow8 = d3.a_2.u(queryAsMatrixCursor, "is_active");
                        r.o_2 longSparseArray = new r.o_2(null);
                        r.o_2 longSparseArray2 = new r.o_2(null);
                        // first pass: collect the keys of the related rows
                        while (queryAsMatrixCursor.moveToNext()) {
                            long j = queryAsMatrixCursor.getLong(columnIndexOrThrow);
                            // Repeated scene ids reuse the list already stored instead of
                            // replacing it.
                            if (!longSparseArray.d(j)) {
                                longSparseArray.j(new ArrayList(), j);
                            }
                            // group_id keys go in with a null value, and a repeated group id just
                            // overwrites the same key.
                            longSparseArray2.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow7));
                        }
                        // Rewinds so that the second pass starts again from the first row.
                        queryAsMatrixCursor.moveToPosition(-1);
                        // Both related maps must be filled before the second pass, because the
                        // rows built below read their values back.
                        widgetGroupDao.loadSceneActions(longSparseArray);
                        widgetGroupDao.loadWidgetGroups(longSparseArray2);
                        // Sized to the row count, since each row yields exactly one result.
                        ArrayList arrayList = new ArrayList(queryAsMatrixCursor.getCount());
                        while (queryAsMatrixCursor.moveToNext()) {
                            long j2 = queryAsMatrixCursor.getLong(columnIndexOrThrow);
                            String string = queryAsMatrixCursor.getString(columnIndexOrThrow2);
                            Icon2 widgetTypeFromString = WidgetGroupDao.widgetTypeFromString(queryAsMatrixCursor.getString(columnIndexOrThrow3));
                            Icon2 widgetTypeFromString2 = WidgetGroupDao.widgetTypeFromString(queryAsMatrixCursor.getString(columnIndexOrThrow4));
                            int i = queryAsMatrixCursor.getInt(columnIndexOrThrow5);
                            int i2 = queryAsMatrixCursor.getInt(columnIndexOrThrow6);
                            long j3 = queryAsMatrixCursor.getLong(columnIndexOrThrow7);
                            // is_active is stored as an integer, and any nonzero value reads as
                            // true. This matches the 1/0 written by SceneUpdateAdapter.
                            boolean z = queryAsMatrixCursor.getInt(columnIndexOrThrow8) != 0;
                            SceneEntity sceneEntity = new SceneEntity(j2, string, widgetTypeFromString, widgetTypeFromString2, i, i2, j3, z);
                            // The scene's actions are looked up by its id, and its group by
                            // group_id, both from the maps filled before this pass.
                            ArrayList arrayList2 = (ArrayList) longSparseArray.e(queryAsMatrixCursor.getLong(columnIndexOrThrow));
                            arrayList.add(new SceneWithDetails(sceneEntity, arrayList2, (WidgetGroup) longSparseArray2.e(queryAsMatrixCursor.getLong(columnIndexOrThrow7))));
                        }
                        appDatabase.r();
                        return arrayList;
                    } finally {
                        // The cursor is closed before k() runs, on success and on failure alike.
                        queryAsMatrixCursor.close();
                    }
                } finally {
                    appDatabase.k();
                }
            default:
                WidgetGroupDao widgetGroupDao2 = this.dao;
                j2.w_2 appDatabase2 = widgetGroupDao2.database;
                appDatabase2.c();
                try {
                    // The key pass still walks every row, even though only the first one becomes a
                    // result.
                    Cursor queryAsMatrixCursor2 = h6.a_2.Q(appDatabase2, this.statement, true);
                    try {
                        int columnIndexOrThrow9 = d3.a_2.u(queryAsMatrixCursor2, "id");
                        int columnIndexOrThrow10 = d3.a_2.u(queryAsMatrixCursor2, "name");
                        int columnIndexOrThrow11 = d3.a_2.u(queryAsMatrixCursor2, "enabled_icon");
                        int columnIndexOrThrow12 = d3.a_2.u(queryAsMatrixCursor2, "disabled_icon");
                        int columnIndexOrThrow13 = d3.a_2.u(queryAsMatrixCursor2, "argb_enabled_color");
                        int columnIndexOrThrow14 = d3.a_2.u(queryAsMatrixCursor2, "argb_disabled_color");
                        int columnIndexOrThrow15 = d3.a_2.u(queryAsMatrixCursor2, "group_id");
                        int columnIndexOrThrow16 = d3.a_2.u(queryAsMatrixCursor2, "is_active");
                        r.o_2 longSparseArray3 = new r.o_2(null);
                        r.o_2 longSparseArray4 = new r.o_2(null);
                        // first pass: collect the keys of the related rows
                        while (queryAsMatrixCursor2.moveToNext()) {
                            long j4 = queryAsMatrixCursor2.getLong(columnIndexOrThrow9);
                            if (!longSparseArray3.d(j4)) {
                                longSparseArray3.j(new ArrayList(), j4);
                            }
                            longSparseArray4.j(null, queryAsMatrixCursor2.getLong(columnIndexOrThrow15));
                        }
                        queryAsMatrixCursor2.moveToPosition(-1);
                        widgetGroupDao2.loadSceneActions(longSparseArray3);
                        widgetGroupDao2.loadWidgetGroups(longSparseArray4);
                        SceneWithDetails sceneWithDetails = null;
                        // An empty result leaves sceneWithDetails null, and that null is what this
                        // kind returns.
                        if (queryAsMatrixCursor2.moveToFirst()) {
                            long j5 = queryAsMatrixCursor2.getLong(columnIndexOrThrow9);
                            String string2 = queryAsMatrixCursor2.getString(columnIndexOrThrow10);
                            Icon2 widgetTypeFromString3 = WidgetGroupDao.widgetTypeFromString(queryAsMatrixCursor2.getString(columnIndexOrThrow11));
                            Icon2 widgetTypeFromString4 = WidgetGroupDao.widgetTypeFromString(queryAsMatrixCursor2.getString(columnIndexOrThrow12));
                            int i3 = queryAsMatrixCursor2.getInt(columnIndexOrThrow13);
                            int i4 = queryAsMatrixCursor2.getInt(columnIndexOrThrow14);
                            long j6 = queryAsMatrixCursor2.getLong(columnIndexOrThrow15);
                            boolean z2 = queryAsMatrixCursor2.getInt(columnIndexOrThrow16) != 0;
                            SceneEntity sceneEntity2 = new SceneEntity(j5, string2, widgetTypeFromString3, widgetTypeFromString4, i3, i4, j6, z2);
                            ArrayList arrayList3 = (ArrayList) longSparseArray3.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow9));
                            sceneWithDetails = new SceneWithDetails(sceneEntity2, arrayList3, (WidgetGroup) longSparseArray4.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow15)));
                        }
                        appDatabase2.r();
                        return sceneWithDetails;
                    } finally {
                        queryAsMatrixCursor2.close();
                    }
                } finally {
                    appDatabase2.k();
                }
        }
    }

    @Override
    public final void finalize() {
        // finalize is tied to garbage collection, so statement.d() runs at an unpredictable time
        // after the last call. Both kinds do the same thing here.
        switch (this.kind) {
            case 0:
                this.statement.d();
                return;
            default:
                this.statement.d();
                return;
        }
    }
}
