/*
 * The concrete Room database for the column_info table, whose primary key is the text column tag
 * and whose other columns are the integers sort and enable. createOpenHelper builds the SQLite
 * helper around a schema-version-2 delegate; the delegate's callbacks create, drop, validate and
 * open the file. The invalidation tracker watches only this one table, and a single
 * ColumnInfoDaoImpl is created lazily and shared. onOpen has to run before the tracker can follow
 * changes.
 */
package com.jaltaren.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.column.ColumnInfoDaoImpl;
import app.column.ColumnStore;

/** AppDatabase as Room's annotation processor generates it: one table, column_info (ColumnEntity). */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the double-checked creation in getDao hands a fully built DAO to other
   * threads.
   */
  private volatile ColumnInfoDaoImpl _columnStore;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 2 is the schema version. The two hash strings passed after the delegate are checked against
    // the identity hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // tag is the primary key, so each tag has at most one row, and all three columns are NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `column_info` (`tag` TEXT NOT NULL, `sort` INTEGER NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE under a fixed id keeps room_master_table to a single row holding the current
        // identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0a1f3e5d2b4967880a9b1c2d3e4f501')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `column_info`");
        // Registered callbacks hear of the destructive migration only after the table has been
        // dropped.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker started before any callback sees the database, so
        // change tracking works from the first query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape of the table: tag holds primary-key position 1, while sort and enable
        // have 0 because they are not part of the key. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(3);
        _columns.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("column_info", _columns, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existing = TableInfo.read(db, "column_info");
        // Any difference in columns, types, nullability or key position fails validation. The
        // message then shows both the expected and the found table.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "column_info(app.column.ColumnEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0a1f3e5d2b4967880a9b1c2d3e4f501", "5e4d3c2b1a0998877665544332211000");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are passed, so only column_info is tracked.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "column_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `column_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file. VACUUM then
      // runs only outside a transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ColumnStore getDao() {
    // Once the DAO exists this returns without taking a lock. The synchronized re-check stops two
    // threads from each building an instance.
    if (_columnStore != null) {
      return _columnStore;
    }
    synchronized (this) {
      if (_columnStore == null) {
        _columnStore = new ColumnInfoDaoImpl(this);
      }
      return _columnStore;
    }
  }
}
