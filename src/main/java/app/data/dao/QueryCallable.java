/*
 * Runs one prepared Room query whose rows carry id, name and position columns, and maps those rows
 * into a result whose shape depends on the kind: a list of WidgetGroup, a single WidgetGroup, or a
 * list of GroupWithCount. The query is run against DaoSet's database. call closes each cursor it
 * opens but leaves the query itself unreleased, and finalize releases it, so the same callable can
 * run call more than once.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.entity.WidgetGroup;
import androidx.room.RoomSQLiteQuery;
import app.room.util.AppUtilsKt;
import app.room.util.RoomQueries;
import app.widget.model.GroupWithCount;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * 0 returns an ArrayList of WidgetGroup, 1 returns the first row as a WidgetGroup or null, and
     * any other value returns an ArrayList of GroupWithCount.
     */
    public final int kind;
    public final DaoSet dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(DaoSet daoSet, RoomSQLiteQuery roomSqlQuery, int i2) {
        this.kind = i2;
        this.dao = daoSet;
        this.query = roomSqlQuery;
    }

    @Override
    public final void finalize() {
        // Every kind does the same release, so the switch has no effect on the outcome.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursorQueryAsMatrixCursor = AppUtilsKt.queryAsMatrixCursor(this.dao.database, this.query, false);
                try {
                    // Column positions are looked up by name, so the query may select the columns
                    // in any order, but a missing column throws before any row is read.
                    int columnIndexOrThrow = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "id");
                    int columnIndexOrThrow2 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "name");
                    int columnIndexOrThrow3 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor, "position");
                    // The list is sized to the row count, so it does not grow while being filled.
                    ArrayList arrayList = new ArrayList(cursorQueryAsMatrixCursor.getCount());
                    while (cursorQueryAsMatrixCursor.moveToNext()) {
                        // WidgetGroup takes position first, then id, then name, which differs from
                        // the column lookup order.
                        arrayList.add(new WidgetGroup(cursorQueryAsMatrixCursor.getInt(columnIndexOrThrow3), cursorQueryAsMatrixCursor.getLong(columnIndexOrThrow), cursorQueryAsMatrixCursor.getString(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    cursorQueryAsMatrixCursor.close();
                }
            case 1:
                Cursor cursorQueryAsMatrixCursor2 = AppUtilsKt.queryAsMatrixCursor(this.dao.database, this.query, false);
                try {
                    int columnIndexOrThrow4 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor2, "id");
                    int columnIndexOrThrow5 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor2, "name");
                    int columnIndexOrThrow6 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor2, "position");
                    // Only the first row is read, and an empty result gives null rather than an
                    // exception.
                    return cursorQueryAsMatrixCursor2.moveToFirst() ? new WidgetGroup(cursorQueryAsMatrixCursor2.getInt(columnIndexOrThrow6), cursorQueryAsMatrixCursor2.getLong(columnIndexOrThrow4), cursorQueryAsMatrixCursor2.getString(columnIndexOrThrow5)) : null;
                } finally {
                    cursorQueryAsMatrixCursor2.close();
                }
            default:
                Cursor cursorQueryAsMatrixCursor3 = AppUtilsKt.queryAsMatrixCursor(this.dao.database, this.query, false);
                try {
                    int columnIndexOrThrow7 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor3, "id");
                    int columnIndexOrThrow8 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor3, "name");
                    int columnIndexOrThrow9 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor3, "position");
                    // countOfWidget must be in the result set, so only a query that produces a
                    // column with that name works with this kind.
                    int columnIndexOrThrow10 = RoomQueries.getColumnIndexOrThrow(cursorQueryAsMatrixCursor3, "countOfWidget");
                    ArrayList arrayList2 = new ArrayList(cursorQueryAsMatrixCursor3.getCount());
                    while (cursorQueryAsMatrixCursor3.moveToNext()) {
                        // Each row yields one GroupWithCount holding the group and its count, in
                        // cursor order.
                        arrayList2.add(new GroupWithCount(new WidgetGroup(cursorQueryAsMatrixCursor3.getInt(columnIndexOrThrow9), cursorQueryAsMatrixCursor3.getLong(columnIndexOrThrow7), cursorQueryAsMatrixCursor3.getString(columnIndexOrThrow8)), cursorQueryAsMatrixCursor3.getInt(columnIndexOrThrow10)));
                    }
                    return arrayList2;
                } finally {
                    cursorQueryAsMatrixCursor3.close();
                }
        }
    }
}
