/*
 * Reads scenes, with their scene actions and widget group, inside one transaction, as a Callable
 * whose kind picks the result shape. Kind 0 returns an ArrayList of SceneWithDetails with one
 * entry per row; any other kind returns the first row's SceneWithDetails, or null. Both kinds
 * collect scene ids and group ids in a first cursor pass and hand those maps to loadSceneActions
 * and loadWidgetGroups. They then rewind and build each result from the row plus what was stored
 * under that row's keys. The statement stays held until finalize releases it.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.SceneEntity;
import app.data.entity.WidgetGroup;

import app.model.Icon2;

import app.widget.item.SceneWithDetails;

public final class SceneQueryCallable implements Callable {
    public final int kind;
    public final WidgetRelationLoader dao;
    /**
     * This is the query run by call. It can run on each call, because only finalize releases it.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public SceneQueryCallable(WidgetRelationLoader widgetGroupDao, androidx.room.RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = widgetGroupDao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WidgetRelationLoader widgetGroupDao = this.dao;
                androidx.room.RoomDatabase appDatabase = widgetGroupDao.database;
                // The transaction keeps the scene query and both relation loads on one view.
                // setTransactionSuccessful is reached only after the whole list is built, so any
                // throw ends the transaction unsuccessfully.
                appDatabase.beginTransaction();
                try {
                    Cursor queryAsMatrixCursor = androidx.room.util.DBUtil.query(appDatabase, this.statement, true);
                    try {
                        // These lookups throw if the result lacks any of the eight named columns,
                        // so a statement that selects fewer scene columns fails here before any
                        // row is read.
                        int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "id");
                        int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "name");
                        int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "enabled_icon");
                        int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "disabled_icon");
                        int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "argb_enabled_color");
                        int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "argb_disabled_color");
                        int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "group_id");
                        int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor, "is_active");
                        // The first map gets an empty ArrayList under each scene id, and the d
                        // check keeps the first list for a repeated id. The second map gets null
                        // under each group_id, leaving its values for the group loader.
                        r.o_2 longSparseArray = new r.o_2(null);
                        r.o_2 longSparseArray2 = new r.o_2(null);
                        // first pass: collect the keys of the related rows
                        while (queryAsMatrixCursor.moveToNext()) {
                            long j = queryAsMatrixCursor.getLong(columnIndexOrThrow);
                            if (!longSparseArray.d(j)) {
                                longSparseArray.j(new ArrayList(), j);
                            }
                            longSparseArray2.j(null, queryAsMatrixCursor.getLong(columnIndexOrThrow7));
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // at row one. Without this the cursor stays past the last row and the list
                        // comes back empty.
                        queryAsMatrixCursor.moveToPosition(-1);
                        // Both loaders must run before the second pass, because that pass reads
                        // each scene's actions and group back out of these maps by the same keys.
                        widgetGroupDao.loadSceneActions(longSparseArray);
                        widgetGroupDao.loadWidgetGroups(longSparseArray2);
                        // The list is sized to the row count, and results keep cursor order with
                        // one SceneWithDetails per row.
                        ArrayList arrayList = new ArrayList(queryAsMatrixCursor.getCount());
                        while (queryAsMatrixCursor.moveToNext()) {
                            long j2 = queryAsMatrixCursor.getLong(columnIndexOrThrow);
                            String string = queryAsMatrixCursor.getString(columnIndexOrThrow2);
                            // Icons stored as text are decoded by widgetTypeFromString. is_active
                            // below uses a nonzero test, so 0 gives false and 1 gives true.
                            Icon2 widgetTypeFromString = WidgetRelationLoader.widgetTypeFromString(queryAsMatrixCursor.getString(columnIndexOrThrow3));
                            Icon2 widgetTypeFromString2 = WidgetRelationLoader.widgetTypeFromString(queryAsMatrixCursor.getString(columnIndexOrThrow4));
                            int i = queryAsMatrixCursor.getInt(columnIndexOrThrow5);
                            int i2 = queryAsMatrixCursor.getInt(columnIndexOrThrow6);
                            long j3 = queryAsMatrixCursor.getLong(columnIndexOrThrow7);
                            boolean z = queryAsMatrixCursor.getInt(columnIndexOrThrow8) != 0;
                            SceneEntity sceneEntity = new SceneEntity(j2, string, widgetTypeFromString, widgetTypeFromString2, i, i2, j3, z);
                            ArrayList arrayList2 = (ArrayList) longSparseArray.e(queryAsMatrixCursor.getLong(columnIndexOrThrow));
                            arrayList.add(new SceneWithDetails(sceneEntity, arrayList2, (WidgetGroup) longSparseArray2.e(queryAsMatrixCursor.getLong(columnIndexOrThrow7))));
                        }
                        appDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor closes in this inner finally before endTransaction runs in
                        // the outer one, on both success and failure.
                        queryAsMatrixCursor.close();
                    }
                } finally {
                    appDatabase.endTransaction();
                }
            default:
                // Runs the same query and relation loading as kind 0, but only the first row
                // becomes a result.
                WidgetRelationLoader widgetGroupDao2 = this.dao;
                androidx.room.RoomDatabase appDatabase2 = widgetGroupDao2.database;
                appDatabase2.beginTransaction();
                try {
                    Cursor queryAsMatrixCursor2 = androidx.room.util.DBUtil.query(appDatabase2, this.statement, true);
                    try {
                        int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "id");
                        int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "name");
                        int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "enabled_icon");
                        int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "disabled_icon");
                        int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "argb_enabled_color");
                        int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "argb_disabled_color");
                        int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "group_id");
                        int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryAsMatrixCursor2, "is_active");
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
                        // moveToFirst is false on an empty result, which leaves null as the return
                        // value. Rows after the first are still passed to the relation loads but
                        // are never built into results.
                        if (queryAsMatrixCursor2.moveToFirst()) {
                            long j5 = queryAsMatrixCursor2.getLong(columnIndexOrThrow9);
                            String string2 = queryAsMatrixCursor2.getString(columnIndexOrThrow10);
                            Icon2 widgetTypeFromString3 = WidgetRelationLoader.widgetTypeFromString(queryAsMatrixCursor2.getString(columnIndexOrThrow11));
                            Icon2 widgetTypeFromString4 = WidgetRelationLoader.widgetTypeFromString(queryAsMatrixCursor2.getString(columnIndexOrThrow12));
                            int i3 = queryAsMatrixCursor2.getInt(columnIndexOrThrow13);
                            int i4 = queryAsMatrixCursor2.getInt(columnIndexOrThrow14);
                            long j6 = queryAsMatrixCursor2.getLong(columnIndexOrThrow15);
                            boolean z2 = queryAsMatrixCursor2.getInt(columnIndexOrThrow16) != 0;
                            SceneEntity sceneEntity2 = new SceneEntity(j5, string2, widgetTypeFromString3, widgetTypeFromString4, i3, i4, j6, z2);
                            ArrayList arrayList3 = (ArrayList) longSparseArray3.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow9));
                            sceneWithDetails = new SceneWithDetails(sceneEntity2, arrayList3, (WidgetGroup) longSparseArray4.e(queryAsMatrixCursor2.getLong(columnIndexOrThrow15)));
                        }
                        appDatabase2.setTransactionSuccessful();
                        return sceneWithDetails;
                    } finally {
                        queryAsMatrixCursor2.close();
                    }
                } finally {
                    appDatabase2.endTransaction();
                }
        }
    }

    /**
     * Releases the statement in both kinds, so the query stays held for as long as this callable
     * lives and may run any number of times before then.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
