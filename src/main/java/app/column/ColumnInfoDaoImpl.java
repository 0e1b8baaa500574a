package app.column;

import roomext.RoomDatabaseKt;

import android.os.CancellationSignal;

import com.jaltaren.base.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import room.CancelHandler;
import room.CoroutineBlock;
import room.FlowBuilder;
import room.RoomSQLiteQuery;
import room.TransactionElement;

import adapter.EntityInsertionAdapter;

import flow.Flow;

import coroutines.ContinuationHandle;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScopes;
import coroutines.JobHandle;

import continuations.ContinuationUtils;

import intrinsics.CoroutineSingletons;

import builders.BuildersKt;

import roomcoroutines.CoroutinesRoom;

import app.seed.DoWorkContinuation;

import app.watchlist.UpdateColumnsCoroutine;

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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    int _argIndex = 1;
    int _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final ColumnInfoSingleQueryCallable _callable = new ColumnInfoSingleQueryCallable(this, _statement);
    // Already inside a transaction: run the query on the calling thread.
    if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
      return _callable.call();
    }
    final TransactionElement _transactionElement = continuation.getContext().get(TransactionElement.Key);
    final CoroutineDispatcher _dispatcher = RoomDatabaseKt.getQueryDispatcher(database);
    final ContinuationHandle _cancellableContinuation = new ContinuationHandle<>(1, ContinuationUtils.intercepted(continuation));
    _cancellableContinuation.initCancellability();
    final JobHandle _job = BuildersKt.launch(CoroutineScopes.Global, _dispatcher, null, new CoroutineBlock(_callable, _cancellableContinuation, null), 2);
    _cancellableContinuation.invokeOnCancellation(new CancelHandler(_cancellationSignal, _job));
    final Object _result = _cancellableContinuation.getResult();
    final CoroutineSingletons _suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    return _result;
  }

  @Override
  public Object updateColumns(final ArrayList entities,
      DoWorkContinuation continuation) {
    return CoroutinesRoom.execute(database, new ColumnInfoInsertCallable(this, entities), continuation);
  }

  @Override
  public Flow getDatabase() {
    final String _sql = "SELECT * FROM column_info WHERE enable = 1 ORDER BY `sort` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, _sql);
    return new Flow<>(new FlowBuilder(database, new String[] {"column_info"}, new ColumnInfoQueryCallable(this, _statement), null));
  }

  @Override
  public Object saveEntities(List columns, UpdateColumnsCoroutine continuation) {
    return CoroutinesRoom.execute(database, new ColumnInfoUpdateAdapterCallable(this, columns), continuation);
  }
}
