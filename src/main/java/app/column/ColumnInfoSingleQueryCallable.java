/*
 * Runs a prepared column_info query and maps each row to a ColumnEntity for
 * ColumnInfoDaoImpl.loadColumns; the query and its cursor are freed after one use.
 */
package app.column;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

public final class ColumnInfoSingleQueryCallable implements Callable {
    public final ColumnInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ColumnInfoSingleQueryCallable(ColumnInfoDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = database.query(query, null);
        ArrayList result;
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong field.
            int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            int enableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // enable is stored as an integer, so 1 becomes true and 0 becomes false: a row
                // ("last", 2, 1) yields ColumnEntity("last", 2, true).
                result.add(new ColumnEntity(cursor.getString(tagIndex), cursor.getInt(sortIndex), cursor.getInt(enableIndex) != 0));
            }
        } finally {
            // Releasing the query returns it to Room's pool, so this callable must not be called
            // again.
            cursor.close();
            query.release();
        }
        return result;
    }
}
