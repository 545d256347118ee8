/*
 * Implements ChartDao over the shared RoomDatabase. Two insertion adapters, built once in the
 * constructor, bind a Chart's id, name and backDropPath to INSERT OR IGNORE and INSERT OR REPLACE
 * statements, and the insert methods run them inside a transaction and return the row id. Each
 * query acquires a RoomSQLiteQuery, binds its argument if any and wraps the cursor-to-Chart
 * mapping in a Callable that RxRoom runs on subscription. The statement is released only when that
 * Callable is finalized, so every subscription reuses it.
 */
package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selmeno.themovieapp.common.beans.Chart;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChartDaoImpl implements ChartDao {
  private final RoomDatabase database;

  /**
   * Both adapters bind the same three columns and differ only in the conflict clause of their
   * INSERT.
   */
  private final EntityInsertionAdapter<Chart> insertOrIgnoreAdapter;

  private final EntityInsertionAdapter<Chart> insertOrReplaceAdapter;

  public ChartDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<Chart>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Chart` (`id`,`name`,`backDropPath`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Chart value) {
        // Indexes 1 to 3 follow the column list in createQuery(); null strings go through
        // bindNull, since bindString takes no null.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.backDropPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.backDropPath);
        }
      }
    };
    // On an existing id, REPLACE deletes the old row and inserts the new one: with Chart 5 stored
    // as name A, inserting id 5 with name B leaves one row named B.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<Chart>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Chart` (`id`,`name`,`backDropPath`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Chart value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.backDropPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.backDropPath);
        }
      }
    };
  }

  /**
   * Chart has only long and String fields, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<Chart> findChartById(long chartId) {
    // One placeholder, so the query is acquired with one argument slot, and index 1 binds chartId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Chart WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chartId);
    // The Callable runs on each subscription and reuses the already bound statement.
    return RxRoom.createSingle(new Callable<Chart>() {
        @Override
        protected void finalize() {
          _statement.release();
        }

        @Override
        public Chart call() throws Exception {
          // false means the cursor is used as returned, not copied, and no cancellation signal is
          // passed.
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            // Throws when the table lacks a column rather than reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBackDropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backDropPath");
            final Chart _result;
            // id is the primary key, so at most one row matches, and only the first is read.
            if(_cursor.moveToFirst()) {
              _result = new Chart();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _result.id = _tmpId;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _result.name = _tmpName;
              final String _tmpBackDropPath;
              if (_cursor.isNull(_cursorIndexOfBackDropPath)) {
                _tmpBackDropPath = null;
              } else {
                _tmpBackDropPath = _cursor.getString(_cursorIndexOfBackDropPath);
              }
              _result.backDropPath = _tmpBackDropPath;
            } else {
              _result = null;
            }
            // No row ends the Single with EmptyResultSetException instead of emitting null, which
            // RxJava does not allow.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
  }

  @Override
  public Long insertOrReplaceChart(Chart chart) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when insertAndReturnId(chart) returns without
      // throwing. endTransaction() sits in finally, so it runs either way.
      long _result = insertOrReplaceAdapter.insertAndReturnId(chart);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * If the id already exists the stored row stays as it is and insertAndReturnId gives -1;
   * otherwise it gives the new row id.
   */
  @Override
  public Long insertOrIgnoreChart(Chart chart) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertOrIgnoreAdapter.insertAndReturnId(chart);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public io.reactivex.Flowable<List<Chart>> getAllCharts() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Chart", 0);
    // Re-runs the Callable and emits a new list each time the tracker reports a write to Chart;
    // false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(database, false, new String[] {"Chart"}, new Callable<List<Chart>>() {
        @Override
        protected void finalize() {
          _statement.release();
        }

        @Override
        public List<Chart> call() throws Exception {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBackDropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backDropPath");
            // Sized by row count; an empty table yields an empty list, not an error as in
            // findChartById.
            final List<Chart> _result = new ArrayList<Chart>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Chart _item;
              _item = new Chart();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.name = _tmpName;
              final String _tmpBackDropPath;
              if (_cursor.isNull(_cursorIndexOfBackDropPath)) {
                _tmpBackDropPath = null;
              } else {
                _tmpBackDropPath = _cursor.getString(_cursorIndexOfBackDropPath);
              }
              _item.backDropPath = _tmpBackDropPath;
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
  }
}
