/*
 * Builds and runs the app's SQLite schema at version 2 through Room, and hands out one lazily made
 * instance of each of the five DAOs, all bound to this database. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured open-helper factory. That delegate creates, drops and
 * checks the six tables. On every open it stores the connection in mDatabase, turns foreign keys
 * on and starts the invalidation tracker before user callbacks run. The tracker watches the same
 * six table names, so reactive DAO queries re-run after writes, while clearAllTables empties every
 * table in one transaction and getRequiredTypeConverters reports each DAO's converter needs.
 */
package com.selmeno.themovieapp.common.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs, then keeps that one instance; volatile
   * lets the unlocked null check in the getter see an instance another thread finished building.
   */
  private volatile MovieDao movieDao;

  private volatile RecentlyViewedDao recentlyViewedDao;

  private volatile FavoriteDao favoriteDao;

  private volatile ChartDao chartDao;

  private volatile UserListDao userListDao;

  /**
   * Double-checked locking: the fast path returns the cached DAO without locking, otherwise it
   * rechecks under the lock on this, so two threads racing on the first call still build only one
   * ChartDaoImpl.
   */
  @Override
  public ChartDao chartDao() {
    if (chartDao != null) {
      return chartDao;
    } else {
      synchronized(this) {
        if(chartDao == null) {
          chartDao = new ChartDaoImpl(this);
        }
        return chartDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as chartDao(), sharing the lock on this with the other getters.
   */
  @Override
  public FavoriteDao favoriteDao() {
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavoriteDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }

  /**
   * Same double-checked creation as chartDao(); one MovieDaoImpl per database.
   */
  @Override
  public MovieDao movieDao() {
    if (movieDao != null) {
      return movieDao;
    } else {
      synchronized(this) {
        if(movieDao == null) {
          movieDao = new MovieDaoImpl(this);
        }
        return movieDao;
      }
    }
  }

  /**
   * Same double-checked creation as chartDao(); one RecentlyViewedDaoImpl per database.
   */
  @Override
  public RecentlyViewedDao recentlyViewedDao() {
    if (recentlyViewedDao != null) {
      return recentlyViewedDao;
    } else {
      synchronized(this) {
        if(recentlyViewedDao == null) {
          recentlyViewedDao = new RecentlyViewedDaoImpl(this);
        }
        return recentlyViewedDao;
      }
    }
  }

  /**
   * Same double-checked creation as chartDao(); one UserListDaoImpl per database.
   */
  @Override
  public UserListDao userListDao() {
    if (userListDao != null) {
      return userListDao;
    } else {
      synchronized(this) {
        if(userListDao == null) {
          userListDao = new UserListDaoImpl(this);
        }
        return userListDao;
      }
    }
  }

  /**
   * Gives Room's change tracker the tables to watch; a write to any of them notifies observers
   * registered on that name, such as the Flowable from ChartDaoImpl.getAllCharts, which listens on
   * Chart.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because no shadow tables or views are created in createAllTables(). The six names
    // match the six tables created there.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Movie","RecentlyViewed","Favorite","Chart","UserList","UserListItem");
  }

  /**
   * Returns the helper Room opens the file with; nothing touches the database here, and the
   * delegate's methods run only once the helper opens a connection.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; an open fails when the hash stored in room_master_table matches
    // neither of the two strings passed after the delegate, so the first string must stay equal to
    // the one createAllTables() writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here must be notNull=true in onValidateSchema and the TEXT
        // columns false; id is the key, so a second Movie with the same id conflicts unless the
        // insert uses a conflict clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Movie` (`id` INTEGER NOT NULL, `originalLanguage` TEXT, `imdbId` TEXT, `video` INTEGER NOT NULL, `title` TEXT, `backdropPath` TEXT, `revenue` INTEGER NOT NULL, `genres` TEXT, `popularity` REAL NOT NULL, `voteCount` INTEGER NOT NULL, `budget` INTEGER NOT NULL, `overview` TEXT, `originalTitle` TEXT, `runtime` INTEGER NOT NULL, `posterPath` TEXT, `releaseDate` TEXT, `voteAverage` REAL NOT NULL, `tagline` TEXT, `adult` INTEGER NOT NULL, `homepage` TEXT, `status` TEXT, `releaseDates` TEXT, `credits` TEXT, `similar` TEXT, `videos` TEXT, PRIMARY KEY(`id`))");
        // Plain, non-unique index on title; onValidateSchema expects it under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Movie_title` ON `Movie` (`title`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyViewed` (`time` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, PRIMARY KEY(`movieId`), FOREIGN KEY(`movieId`) REFERENCES `Movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentlyViewed_time` ON `RecentlyViewed` (`time`)");
        // Favorite has the same shape and rules as RecentlyViewed, in its own table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`time` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, PRIMARY KEY(`movieId`), FOREIGN KEY(`movieId`) REFERENCES `Movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Favorite_time` ON `Favorite` (`time`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chart` (`id` INTEGER NOT NULL, `name` TEXT, `backDropPath` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite pick ids above any it has handed out before, so ids of
        // deleted lists are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserList_name` ON `UserList` (`name`)");
        // The two-column key lets one movie sit in many lists but only once per list; inserting
        // the same pair again conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserListItem` (`order` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, `userListId` INTEGER NOT NULL, PRIMARY KEY(`movieId`, `userListId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserListItem_order` ON `UserListItem` (`order`)");
        // room_master_table holds the schema hash checked on open; the fixed id keeps it to a
        // single row, which INSERT OR REPLACE overwrites on each create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '138cb4b94345a4c85ab9b56d3938201e')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt instead of migrated; all six tables and their rows are
        // lost.
        _db.execSQL("DROP TABLE IF EXISTS `Movie`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlyViewed`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `Chart`");
        _db.execSQL("DROP TABLE IF EXISTS `UserList`");
        _db.execSQL("DROP TABLE IF EXISTS `UserListItem`");
        // mCallbacks is null when none were registered; otherwise each callback gets
        // onDestructiveMigration in list order, only after all drops finished.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the creation event to each registered callback; the tables themselves come from
      // createAllTables.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so this must run on every open,
        // not once at creation.
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table and compares it with what TableInfo.read reads from the
        // open database. It returns false at the first table that differs, with Expected and Found
        // text. It returns true only if all six tables match. Each map's initial size equals that
        // table's column count: 25 for Movie, 2 for RecentlyViewed.
        final HashMap<String, TableInfo.Column> _columnsMovie = new HashMap<String, TableInfo.Column>(25);
        // Each entry must agree with the CREATE statements in createAllTables(). If a column changes there but
        // not here, onValidateSchema reports a mismatch on every open.
        _columnsMovie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // In each Column, the arguments after the type are notNull, the position in the primary
        // key (0 when not part of it) and the default value, null here for none; id is the only
        // Movie column with position 1.
        _columnsMovie.put("originalLanguage", new TableInfo.Column("originalLanguage", "TEXT", false, 0, null, 1));
        _columnsMovie.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0, null, 1));
        _columnsMovie.put("video", new TableInfo.Column("video", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMovie.put("backdropPath", new TableInfo.Column("backdropPath", "TEXT", false, 0, null, 1));
        _columnsMovie.put("revenue", new TableInfo.Column("revenue", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, 1));
        _columnsMovie.put("popularity", new TableInfo.Column("popularity", "REAL", true, 0, null, 1));
        _columnsMovie.put("voteCount", new TableInfo.Column("voteCount", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("budget", new TableInfo.Column("budget", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, 1));
        _columnsMovie.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", false, 0, null, 1));
        _columnsMovie.put("runtime", new TableInfo.Column("runtime", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("posterPath", new TableInfo.Column("posterPath", "TEXT", false, 0, null, 1));
        _columnsMovie.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsMovie.put("voteAverage", new TableInfo.Column("voteAverage", "REAL", true, 0, null, 1));
        _columnsMovie.put("tagline", new TableInfo.Column("tagline", "TEXT", false, 0, null, 1));
        _columnsMovie.put("adult", new TableInfo.Column("adult", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("homepage", new TableInfo.Column("homepage", "TEXT", false, 0, null, 1));
        _columnsMovie.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsMovie.put("releaseDates", new TableInfo.Column("releaseDates", "TEXT", false, 0, null, 1));
        _columnsMovie.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, 1));
        _columnsMovie.put("similar", new TableInfo.Column("similar", "TEXT", false, 0, null, 1));
        _columnsMovie.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovie = new HashSet<TableInfo.ForeignKey>(0);
        // Initial size 1 fits the single index; false marks it non-unique, matching the CREATE
        // INDEX in createAllTables().
        final HashSet<TableInfo.Index> _indicesMovie = new HashSet<TableInfo.Index>(1);
        _indicesMovie.add(new TableInfo.Index("index_Movie_title", false, Arrays.asList("title")));
        final TableInfo _infoMovie = new TableInfo("Movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        // Reads the live table's columns, foreign keys and indices from the open connection for
        // comparison.
        final TableInfo _existingMovie = TableInfo.read(_db, "Movie");
        // A mismatch returns at once, so tables later in this method go unchecked and the message
        // names only this table.
        if (! _infoMovie.equals(_existingMovie)) {
          // The message carries both layouts, so the differing column, key or index shows up by
          // comparing Expected with Found.
          return new RoomOpenHelper.ValidationResult(false, "Movie(com.selmeno.themovieapp.common.beans.Movie).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        // movieId, at primary key position 1, is the whole RecentlyViewed key; time only has a
        // non-unique index.
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewed = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyViewed.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRecentlyViewed.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewed = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the REFERENCES clause in createAllTables(): movieId points to Movie.id, and both update and
        // delete use NO ACTION.
        _foreignKeysRecentlyViewed.add(new TableInfo.ForeignKey("Movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRecentlyViewed = new HashSet<TableInfo.Index>(1);
        _indicesRecentlyViewed.add(new TableInfo.Index("index_RecentlyViewed_time", false, Arrays.asList("time")));
        final TableInfo _infoRecentlyViewed = new TableInfo("RecentlyViewed", _columnsRecentlyViewed, _foreignKeysRecentlyViewed, _indicesRecentlyViewed);
        final TableInfo _existingRecentlyViewed = TableInfo.read(_db, "RecentlyViewed");
        if (! _infoRecentlyViewed.equals(_existingRecentlyViewed)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentlyViewed(com.selmeno.themovieapp.common.beans.RecentlyViewed).\n"
                  + " Expected:\n" + _infoRecentlyViewed + "\n"
                  + " Found:\n" + _existingRecentlyViewed);
        }
        // Favorite expects the same columns, key, foreign key and index layout as RecentlyViewed,
        // under its own names.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(2);
        _columnsFavorite.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsFavorite.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFavorite.add(new TableInfo.ForeignKey("Movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(1);
        _indicesFavorite.add(new TableInfo.Index("index_Favorite_time", false, Arrays.asList("time")));
        final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "Favorite(com.selmeno.themovieapp.common.beans.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Chart has no foreign keys and no indices, so both sets start empty.
        final HashMap<String, TableInfo.Column> _columnsChart = new HashMap<String, TableInfo.Column>(3);
        _columnsChart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChart.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChart.put("backDropPath", new TableInfo.Column("backDropPath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChart = new TableInfo("Chart", _columnsChart, _foreignKeysChart, _indicesChart);
        final TableInfo _existingChart = TableInfo.read(_db, "Chart");
        if (! _infoChart.equals(_existingChart)) {
          return new RoomOpenHelper.ValidationResult(false, "Chart(com.selmeno.themovieapp.common.beans.Chart).\n"
                  + " Expected:\n" + _infoChart + "\n"
                  + " Found:\n" + _existingChart);
        }
        // The UserList name index is non-unique, so two lists may share a name.
        final HashMap<String, TableInfo.Column> _columnsUserList = new HashMap<String, TableInfo.Column>(2);
        _columnsUserList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserList = new HashSet<TableInfo.Index>(1);
        _indicesUserList.add(new TableInfo.Index("index_UserList_name", false, Arrays.asList("name")));
        final TableInfo _infoUserList = new TableInfo("UserList", _columnsUserList, _foreignKeysUserList, _indicesUserList);
        final TableInfo _existingUserList = TableInfo.read(_db, "UserList");
        if (! _infoUserList.equals(_existingUserList)) {
          return new RoomOpenHelper.ValidationResult(false, "UserList(com.selmeno.themovieapp.common.beans.UserList).\n"
                  + " Expected:\n" + _infoUserList + "\n"
                  + " Found:\n" + _existingUserList);
        }
        final HashMap<String, TableInfo.Column> _columnsUserListItem = new HashMap<String, TableInfo.Column>(3);
        _columnsUserListItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        // UserListItem lists 1 for movieId and 2 for userListId, the same order as PRIMARY
        // KEY(`movieId`, `userListId`) in createAllTables().
        _columnsUserListItem.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 1, null, 1));
        _columnsUserListItem.put("userListId", new TableInfo.Column("userListId", "INTEGER", true, 2, null, 1));
        // No foreign keys are expected, matching the UserListItem CREATE statement, so movieId and
        // userListId are not checked against other tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserListItem = new HashSet<TableInfo.Index>(1);
        _indicesUserListItem.add(new TableInfo.Index("index_UserListItem_order", false, Arrays.asList("order")));
        final TableInfo _infoUserListItem = new TableInfo("UserListItem", _columnsUserListItem, _foreignKeysUserListItem, _indicesUserListItem);
        final TableInfo _existingUserListItem = TableInfo.read(_db, "UserListItem");
        if (! _infoUserListItem.equals(_existingUserListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "UserListItem(com.selmeno.themovieapp.common.beans.UserListItem).\n"
                  + " Expected:\n" + _infoUserListItem + "\n"
                  + " Found:\n" + _existingUserListItem);
        }
        // Reached only when all six tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "138cb4b94345a4c85ab9b56d3938201e", "007e3f8fcf3ea423be003f0b12344427");
    // Passes the configured file name and the open callback to the framework helper; Room passes a
    // null name for an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the helper implementation can change
    // without touching this code.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties all six tables but keeps the schema.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // One transaction: either all six tables are emptied or, if a DELETE throws, endTransaction
    // rolls every delete back.
    super.beginTransaction();
    try {
      // The tables that reference Movie are emptied before it, so no foreign key fails.
      _db.execSQL("DELETE FROM `RecentlyViewed`");
      _db.execSQL("DELETE FROM `Favorite`");
      _db.execSQL("DELETE FROM `Movie`");
      _db.execSQL("DELETE FROM `Chart`");
      // UserList and UserListItem have no foreign keys between them, so their relative order is
      // free.
      _db.execSQL("DELETE FROM `UserList`");
      _db.execSQL("DELETE FROM `UserListItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares; ChartDao's list
   * is empty because Chart needs none.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MovieDao.class, MovieDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentlyViewedDao.class, RecentlyViewedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChartDao.class, ChartDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserListDao.class, UserListDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
