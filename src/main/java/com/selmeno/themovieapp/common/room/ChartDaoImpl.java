package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.s0;
import androidx.room.y0.b_2;
import androidx.room.y0.c_2;

import com.selmeno.themovieapp.common.beans.Chart;

import e.a.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChartDaoImpl implements ChartDao {
  private final o0 database;

  private final c0<Chart> insertOrIgnoreAdapter;

  private final c0<Chart> insertOrReplaceAdapter;

  public ChartDaoImpl(o0 database) {
    this.database = database;
    // The two adapters bind the same three values and differ only in the conflict clause. IGNORE
    // keeps an existing row with the same id; REPLACE overwrites it.
    this.insertOrIgnoreAdapter = new c0<Chart>(database) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `Chart` (`id`,`name`,`backDropPath`) VALUES (?,?,?)";
      }

      @Override
      public void g(b.f.a.f_2 stmt, Chart value) {
        // Parameter indices are 1-based and follow the column list in the SQL: id is 1, name is 2,
        // backDropPath is 3.
        stmt.B(1, value.id);
        // A null name or backDropPath is bound as SQL NULL, which both columns allow.
        if (value.name == null) {
          stmt.P(2);
        } else {
          stmt.A(2, value.name);
        }
        if (value.backDropPath == null) {
          stmt.P(3);
        } else {
          stmt.A(3, value.backDropPath);
        }
      }
    };
    this.insertOrReplaceAdapter = new c0<Chart>(database) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `Chart` (`id`,`name`,`backDropPath`) VALUES (?,?,?)";
      }

      @Override
      public void g(b.f.a.f_2 stmt, Chart value) {
        stmt.B(1, value.id);
        if (value.name == null) {
          stmt.P(2);
        } else {
          stmt.A(2, value.name);
        }
        if (value.backDropPath == null) {
          stmt.P(3);
        } else {
          stmt.A(3, value.backDropPath);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public q<Chart> findChartById(long chartId) {
    final r0 _statement = r0.e("SELECT * FROM Chart WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.B(_argIndex, chartId);
    return s0.c(new Callable<Chart>() {
        // The statement is released only in finalize, so it stays usable for as long as this
        // Callable is referenced.
        @Override
        protected void finalize() {
          _statement.T();
        }

        @Override
        public Chart call() throws Exception {
          final Cursor _cursor = c_2.b(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfBackDropPath = b_2.e(_cursor, "backDropPath");
            final Chart _result;
            // Only the first row is read. id is the primary key, so at most one row can match.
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
            // A missing chart becomes EmptyResultSetException rather than a null result.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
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
    database.b();
    database.c();
    try {
      // A() is reached only when h(chart) returns without throwing. g() sits in finally, so it
      // runs either way.
      long _result = insertOrReplaceAdapter.h(chart);
      database.A();
      return _result;
    } finally {
      database.g();
    }
  }

  @Override
  public Long insertOrIgnoreChart(Chart chart) {
    database.b();
    database.c();
    try {
      long _result = insertOrIgnoreAdapter.h(chart);
      database.A();
      return _result;
    } finally {
      database.g();
    }
  }

  @Override
  public e.a.f_2<List<Chart>> getAllCharts() {
    final r0 _statement = r0.e("SELECT * FROM Chart", 0);
    return s0.a(database, false, new String[] {"Chart"}, new Callable<List<Chart>>() {
        @Override
        protected void finalize() {
          _statement.T();
        }

        @Override
        public List<Chart> call() throws Exception {
          final Cursor _cursor = c_2.b(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = b_2.e(_cursor, "id");
            final int _cursorIndexOfName = b_2.e(_cursor, "name");
            final int _cursorIndexOfBackDropPath = b_2.e(_cursor, "backDropPath");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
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
