package adapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.column.ColumnEntity;

/**
 * The column DAO's insertion adapter (Room generates it as an anonymous EntityInsertionAdapter;
 * R8 merged it into a class taking a class id), under the name its callers import.
 */
public final class EntityInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public EntityInsertionAdapter(RoomDatabase database, int classId) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `column_info` (`tag`,`sort`,`enable`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        ColumnEntity column = (ColumnEntity) entity;
        statement.bindString(1, column.getTag());
        statement.bindLong(2, column.getSort());
        statement.bindLong(3, column.getEnable() ? 1L : 0L);
    }
}
