package com.selmeno.themovieapp.common.room;

import androidx.room.g0;
import androidx.room.q0;
import androidx.room.y0.f_2;
import androidx.room.z;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO accessor below returns one shared instance per database object, created on first use
 * under a lock on this object.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so that the unlocked first check sees a fully built instance when
   * another thread created it.
   */
  private volatile MovieDao movieDao;

  private volatile RecentlyViewedDao recentlyViewedDao;

  private volatile FavoriteDao favoriteDao;

  private volatile ChartDao chartDao;

  private volatile UserListDao userListDao;

  @Override
  public ChartDao favoritesDao() {
    if (chartDao != null) {
      return chartDao;
    } else {
      // Check again inside the lock: another thread may have created the instance while this one
      // waited, and skipping the check would build a second one.
      synchronized(this) {
        if(chartDao == null) {
          chartDao = new ChartDaoImpl(this);
        }
        return chartDao;
      }
    }
  }

  /**
   * Same double-checked creation as above, for FavoriteDaoImpl.
   */
  @Override
  public FavoriteDao genresDao() {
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
   * Same double-checked creation as above, for MovieDaoImpl.
   */
  @Override
  public MovieDao videosDao() {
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
   * Same double-checked creation as above, for RecentlyViewedDaoImpl.
   */
  @Override
  public RecentlyViewedDao moviesDao() {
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
   * Same double-checked creation as above, for UserListDaoImpl.
   */
  @Override
  public UserListDao reviewsDao() {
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

  @Override
  protected g0 e() {
    // Both maps stay empty because no shadow tables or views are created in a(). The six names
    // match the six tables created there.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g0(this, _shadowTablesMap, _viewTables, "Movie","RecentlyViewed","Favorite","Chart","UserList","UserListItem");
  }

  @Override
  protected b.f.a.c_2 f(z configuration) {
    final q0 _openCallback = new q0(configuration, new q0.a_2(2) {
      @Override
      public void a(b.f.a.b_2 _db) {
        // Every statement uses IF NOT EXISTS, so running this against a database that already has
        // the tables leaves their rows in place.
        _db.y("CREATE TABLE IF NOT EXISTS `Movie` (`id` INTEGER NOT NULL, `originalLanguage` TEXT, `imdbId` TEXT, `video` INTEGER NOT NULL, `title` TEXT, `backdropPath` TEXT, `revenue` INTEGER NOT NULL, `genres` TEXT, `popularity` REAL NOT NULL, `voteCount` INTEGER NOT NULL, `budget` INTEGER NOT NULL, `overview` TEXT, `originalTitle` TEXT, `runtime` INTEGER NOT NULL, `posterPath` TEXT, `releaseDate` TEXT, `voteAverage` REAL NOT NULL, `tagline` TEXT, `adult` INTEGER NOT NULL, `homepage` TEXT, `status` TEXT, `releaseDates` TEXT, `credits` TEXT, `similar` TEXT, `videos` TEXT, PRIMARY KEY(`id`))");
        _db.y("CREATE INDEX IF NOT EXISTS `index_Movie_title` ON `Movie` (`title`)");
        // movieId is the primary key of RecentlyViewed, and of Favorite below, so each movie
        // appears at most once in each table. Once foreign keys are on, every movieId needs a
        // matching Movie id. NO ACTION means changing or deleting such a Movie row fails instead
        // of cascading.
        _db.y("CREATE TABLE IF NOT EXISTS `RecentlyViewed` (`time` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, PRIMARY KEY(`movieId`), FOREIGN KEY(`movieId`) REFERENCES `Movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.y("CREATE INDEX IF NOT EXISTS `index_RecentlyViewed_time` ON `RecentlyViewed` (`time`)");
        _db.y("CREATE TABLE IF NOT EXISTS `Favorite` (`time` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, PRIMARY KEY(`movieId`), FOREIGN KEY(`movieId`) REFERENCES `Movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.y("CREATE INDEX IF NOT EXISTS `index_Favorite_time` ON `Favorite` (`time`)");
        _db.y("CREATE TABLE IF NOT EXISTS `Chart` (`id` INTEGER NOT NULL, `name` TEXT, `backDropPath` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted list.
        _db.y("CREATE TABLE IF NOT EXISTS `UserList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.y("CREATE INDEX IF NOT EXISTS `index_UserList_name` ON `UserList` (`name`)");
        // The key (movieId, userListId) lets a movie appear in many lists but only once per list.
        // This table has no REFERENCES clause, so items are not checked against Movie or UserList.
        // The column `order` must stay backquoted because ORDER is an SQL keyword.
        _db.y("CREATE TABLE IF NOT EXISTS `UserListItem` (`order` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, `userListId` INTEGER NOT NULL, PRIMARY KEY(`movieId`, `userListId`))");
        _db.y("CREATE INDEX IF NOT EXISTS `index_UserListItem_order` ON `UserListItem` (`order`)");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42. The hash written here is the same
        // string as the first one passed after this callback.
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '138cb4b94345a4c85ab9b56d3938201e')");
      }

      @Override
      public void b(b.f.a.b_2 _db) {
        // IF EXISTS lets this run on a database where some of the tables were never created.
        _db.y("DROP TABLE IF EXISTS `Movie`");
        _db.y("DROP TABLE IF EXISTS `RecentlyViewed`");
        _db.y("DROP TABLE IF EXISTS `Favorite`");
        _db.y("DROP TABLE IF EXISTS `Chart`");
        _db.y("DROP TABLE IF EXISTS `UserList`");
        _db.y("DROP TABLE IF EXISTS `UserListItem`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(b.f.a.b_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b.f.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        // SQLite turns foreign key enforcement off for each new connection, so it is switched on
        // every time the database opens. Without it, the REFERENCES clauses on RecentlyViewed and
        // Favorite are not enforced.
        _db.y("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.r(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(b.f.a.b_2 _db) {
      }

      @Override
      public void f(b.f.a.b_2 _db) {
        androidx.room.y0.c_2.a(_db);
      }

      @Override
      protected q0.b_2 g(b.f.a.b_2 _db) {
        // Builds the expected layout of each table and compares it with what f_2.a reads from the
        // open database. It returns false at the first table that differs, with Expected and Found
        // text. It returns true only if all six tables match. Each map's initial size equals that
        // table's column count: 25 for Movie, 2 for RecentlyViewed.
        final HashMap<String, f_2.a_2> _columnsMovie = new HashMap<String, f_2.a_2>(25);
        // Each entry must agree with the CREATE statements in a(). If a column changes there but
        // not here, g() reports a mismatch on every open.
        _columnsMovie.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMovie.put("originalLanguage", new f_2.a_2("originalLanguage", "TEXT", false, 0, null, 1));
        _columnsMovie.put("imdbId", new f_2.a_2("imdbId", "TEXT", false, 0, null, 1));
        _columnsMovie.put("video", new f_2.a_2("video", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsMovie.put("backdropPath", new f_2.a_2("backdropPath", "TEXT", false, 0, null, 1));
        _columnsMovie.put("revenue", new f_2.a_2("revenue", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("genres", new f_2.a_2("genres", "TEXT", false, 0, null, 1));
        _columnsMovie.put("popularity", new f_2.a_2("popularity", "REAL", true, 0, null, 1));
        _columnsMovie.put("voteCount", new f_2.a_2("voteCount", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("budget", new f_2.a_2("budget", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("overview", new f_2.a_2("overview", "TEXT", false, 0, null, 1));
        _columnsMovie.put("originalTitle", new f_2.a_2("originalTitle", "TEXT", false, 0, null, 1));
        _columnsMovie.put("runtime", new f_2.a_2("runtime", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("posterPath", new f_2.a_2("posterPath", "TEXT", false, 0, null, 1));
        _columnsMovie.put("releaseDate", new f_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
        _columnsMovie.put("voteAverage", new f_2.a_2("voteAverage", "REAL", true, 0, null, 1));
        _columnsMovie.put("tagline", new f_2.a_2("tagline", "TEXT", false, 0, null, 1));
        _columnsMovie.put("adult", new f_2.a_2("adult", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("homepage", new f_2.a_2("homepage", "TEXT", false, 0, null, 1));
        _columnsMovie.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsMovie.put("releaseDates", new f_2.a_2("releaseDates", "TEXT", false, 0, null, 1));
        _columnsMovie.put("credits", new f_2.a_2("credits", "TEXT", false, 0, null, 1));
        _columnsMovie.put("similar", new f_2.a_2("similar", "TEXT", false, 0, null, 1));
        _columnsMovie.put("videos", new f_2.a_2("videos", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysMovie = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesMovie = new HashSet<f_2.d_2>(1);
        _indicesMovie.add(new f_2.d_2("index_Movie_title", false, Arrays.asList("title")));
        final f_2 _infoMovie = new f_2("Movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        final f_2 _existingMovie = f_2.a(_db, "Movie");
        if (! _infoMovie.equals(_existingMovie)) {
          return new q0.b_2(false, "Movie(com.selmeno.themovieapp.common.beans.Movie).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        final HashMap<String, f_2.a_2> _columnsRecentlyViewed = new HashMap<String, f_2.a_2>(2);
        _columnsRecentlyViewed.put("time", new f_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsRecentlyViewed.put("movieId", new f_2.a_2("movieId", "INTEGER", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysRecentlyViewed = new HashSet<f_2.b_2>(1);
        // Mirrors the REFERENCES clause in a(): movieId points to Movie.id, and both update and
        // delete use NO ACTION.
        _foreignKeysRecentlyViewed.add(new f_2.b_2("Movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        final HashSet<f_2.d_2> _indicesRecentlyViewed = new HashSet<f_2.d_2>(1);
        _indicesRecentlyViewed.add(new f_2.d_2("index_RecentlyViewed_time", false, Arrays.asList("time")));
        final f_2 _infoRecentlyViewed = new f_2("RecentlyViewed", _columnsRecentlyViewed, _foreignKeysRecentlyViewed, _indicesRecentlyViewed);
        final f_2 _existingRecentlyViewed = f_2.a(_db, "RecentlyViewed");
        if (! _infoRecentlyViewed.equals(_existingRecentlyViewed)) {
          return new q0.b_2(false, "RecentlyViewed(com.selmeno.themovieapp.common.beans.RecentlyViewed).\n"
                  + " Expected:\n" + _infoRecentlyViewed + "\n"
                  + " Found:\n" + _existingRecentlyViewed);
        }
        final HashMap<String, f_2.a_2> _columnsFavorite = new HashMap<String, f_2.a_2>(2);
        _columnsFavorite.put("time", new f_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsFavorite.put("movieId", new f_2.a_2("movieId", "INTEGER", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysFavorite = new HashSet<f_2.b_2>(1);
        _foreignKeysFavorite.add(new f_2.b_2("Movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        final HashSet<f_2.d_2> _indicesFavorite = new HashSet<f_2.d_2>(1);
        _indicesFavorite.add(new f_2.d_2("index_Favorite_time", false, Arrays.asList("time")));
        final f_2 _infoFavorite = new f_2("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final f_2 _existingFavorite = f_2.a(_db, "Favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new q0.b_2(false, "Favorite(com.selmeno.themovieapp.common.beans.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, f_2.a_2> _columnsChart = new HashMap<String, f_2.a_2>(3);
        _columnsChart.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChart.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChart.put("backDropPath", new f_2.a_2("backDropPath", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysChart = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesChart = new HashSet<f_2.d_2>(0);
        final f_2 _infoChart = new f_2("Chart", _columnsChart, _foreignKeysChart, _indicesChart);
        final f_2 _existingChart = f_2.a(_db, "Chart");
        if (! _infoChart.equals(_existingChart)) {
          return new q0.b_2(false, "Chart(com.selmeno.themovieapp.common.beans.Chart).\n"
                  + " Expected:\n" + _infoChart + "\n"
                  + " Found:\n" + _existingChart);
        }
        final HashMap<String, f_2.a_2> _columnsUserList = new HashMap<String, f_2.a_2>(2);
        _columnsUserList.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserList.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysUserList = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesUserList = new HashSet<f_2.d_2>(1);
        _indicesUserList.add(new f_2.d_2("index_UserList_name", false, Arrays.asList("name")));
        final f_2 _infoUserList = new f_2("UserList", _columnsUserList, _foreignKeysUserList, _indicesUserList);
        final f_2 _existingUserList = f_2.a(_db, "UserList");
        if (! _infoUserList.equals(_existingUserList)) {
          return new q0.b_2(false, "UserList(com.selmeno.themovieapp.common.beans.UserList).\n"
                  + " Expected:\n" + _infoUserList + "\n"
                  + " Found:\n" + _existingUserList);
        }
        final HashMap<String, f_2.a_2> _columnsUserListItem = new HashMap<String, f_2.a_2>(3);
        _columnsUserListItem.put("order", new f_2.a_2("order", "INTEGER", true, 0, null, 1));
        // UserListItem lists 1 for movieId and 2 for userListId, the same order as PRIMARY
        // KEY(`movieId`, `userListId`) in a().
        _columnsUserListItem.put("movieId", new f_2.a_2("movieId", "INTEGER", true, 1, null, 1));
        _columnsUserListItem.put("userListId", new f_2.a_2("userListId", "INTEGER", true, 2, null, 1));
        // The empty set matches the CREATE TABLE for UserListItem, which declares no foreign keys.
        final HashSet<f_2.b_2> _foreignKeysUserListItem = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesUserListItem = new HashSet<f_2.d_2>(1);
        _indicesUserListItem.add(new f_2.d_2("index_UserListItem_order", false, Arrays.asList("order")));
        final f_2 _infoUserListItem = new f_2("UserListItem", _columnsUserListItem, _foreignKeysUserListItem, _indicesUserListItem);
        final f_2 _existingUserListItem = f_2.a(_db, "UserListItem");
        if (! _infoUserListItem.equals(_existingUserListItem)) {
          return new q0.b_2(false, "UserListItem(com.selmeno.themovieapp.common.beans.UserListItem).\n"
                  + " Expected:\n" + _infoUserListItem + "\n"
                  + " Found:\n" + _existingUserListItem);
        }
        return new q0.b_2(true, null);
      }
    }, "138cb4b94345a4c85ab9b56d3938201e", "007e3f8fcf3ea423be003f0b12344427");
    final b.f.a.c_2.b_2 _sqliteConfig = b.f.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final b.f.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> l() {
    // Maps each DAO interface to the converter classes its implementation needs. ChartDaoImpl's
    // list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MovieDao.class, MovieDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentlyViewedDao.class, RecentlyViewedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChartDao.class, ChartDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserListDao.class, UserListDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
