package app.column;

import room.EntityDeletionOrUpdateAdapter;

import room.RoomDatabase;

public final class ColumnInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ColumnInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `column_info` SET `tag` = ?,`sort` = ?,`enable` = ? WHERE `tag` = ?";
    }
}
