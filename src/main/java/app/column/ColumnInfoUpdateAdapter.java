/*
 * Binds a ColumnEntity into an UPDATE OR ABORT of the column_info row that has the same tag.
 */
package app.column;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ColumnInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ColumnInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `column_info` SET `tag` = ?,`sort` = ?,`enable` = ? WHERE `tag` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        ColumnEntity column = (ColumnEntity) entity;
        statement.bindString(1, column.getTag());
        statement.bindLong(2, column.getSort());
        statement.bindLong(3, column.getEnable() ? 1L : 0L);
        // The tag is bound both as the new value and as the WHERE key, so this adapter cannot
        // rename a column: ColumnEntity("high", 3, false) sets sort to 3 and enable to 0 where tag
        // = "high".
        statement.bindString(4, column.getTag());
    }
}
