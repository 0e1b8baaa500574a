/*
 * Implements ColumnStore on Room for the column_info table, whose rows hold a tag, a sort order
 * and an enable flag. Each operation hands a small Callable to CoroutinesRoom, and that Callable
 * reaches the database and adapters through this DAO. Write calls pass inTransaction as true and
 * read calls pass false.
 */
package app.column;

import android.os.CancellationSignal;

import com.jaltaren.base.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

import adapter.EntityInsertionAdapter;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

public final class ColumnInfoDaoImpl implements ColumnStore {
  public final AppDatabase_Impl database;

  public final EntityInsertionAdapter insertionAdapter;

  public final ColumnInfoUpdateAdapter updateAdapter;

  public ColumnInfoDaoImpl(AppDatabase_Impl __db) {
    super();
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db, 2);
    this.updateAdapter = new ColumnInfoUpdateAdapter(__db);
  }

  @Override
  public Object loadColumns(final boolean enable, Continuation continuation) {
    String _sql = "SELECT * FROM column_info WHERE enable = ? ORDER BY `sort` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    int _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final ColumnInfoSingleQueryCallable _callable = new ColumnInfoSingleQueryCallable(this, _statement);
    // Already inside a transaction: run the query on the calling thread.
    if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
      return _callable.call();
    }
    // Otherwise the query suspends and runs on Room's executor, outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Object updateColumns(final ArrayList entities,
      Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ColumnInfoInsertCallable(this, entities), continuation);
  }

  @Override
  public Flow getDatabase() {
    final String _sql = "SELECT * FROM column_info WHERE enable = 1 ORDER BY `sort` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"column_info"}, new ColumnInfoQueryCallable(this, _statement));
  }

  @Override
  public Object saveEntities(List columns, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ColumnInsertTask(this, columns), continuation);
  }
}
