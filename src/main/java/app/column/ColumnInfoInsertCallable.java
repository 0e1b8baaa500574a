/*
 * Inserts a list of column entities in one database transaction for
 * ColumnInfoDaoImpl.updateColumns, so either all rows commit together or none do.
 */
package app.column;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import adapter.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class ColumnInfoInsertCallable implements Callable {
    public final ArrayList entities;
    public final ColumnInfoDaoImpl dao;

    public ColumnInfoInsertCallable(ColumnInfoDaoImpl dao, ArrayList entities) {
        super();
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        ColumnInfoDaoImpl daoImpl = this.dao;
        RoomDatabase database = daoImpl.database;
        // Every insert runs inside the transaction begun here. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows inserted
        // before it.
        database.beginTransaction();
        try {
            EntityInsertionAdapter adapter = daoImpl.insertionAdapter;
            Iterable items = this.entities;
            // One compiled statement is acquired and rebound for each item, then released in the
            // finally block even when binding or inserting fails.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    adapter.bind(statement, item);
                    statement.executeInsert();
                }
            } finally {
                adapter.release(statement);
            }
            // An empty list also reaches this point and commits nothing.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
