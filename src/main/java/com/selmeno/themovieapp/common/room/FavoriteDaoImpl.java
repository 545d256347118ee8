/*
 * Stores and reads favorite markers for movies in a Room database, and joins them with stored
 * movie rows. Two statement adapters are built once in the constructor against the shared
 * database. They write Favorite rows inside explicit transactions, for inserts and for deletes.
 * Each read method acquires a pooled query and binds its arguments up front. It then wraps a
 * Callable that opens a cursor, maps the rows and closes the cursor, and RxRoom runs that Callable
 * only when a subscriber asks. The two list methods map each joined row into a Movie column by
 * column in the same way, and differ only in sort order and row limit.
 */
package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works through the database passed to the constructor, and no method keeps state of
 * its own between calls.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
  /**
   * Every adapter, transaction and cursor in this class goes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call; it runs its statement once per Favorite passed in.
   */
  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  /**
   * Built once and reused by every delete call; it runs its statement once per Favorite passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // If a new row clashes with a unique or primary key constraint, SQLite removes the old row
        // and inserts this one, so inserting a duplicate replaces the row instead of throwing.
        return "INSERT OR REPLACE INTO `Favorite` (`time`,`movieId`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Favorite value) {
        // The bind positions follow the column list in the query above: position 1 is time and
        // position 2 is movieId. Reordering one side without the other writes each value into the
        // wrong column.
        stmt.bindLong(1, value.time);
        stmt.bindLong(2, value.movieId);
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // The match is on movieId alone, so the time of the passed Favorite plays no part. A
        // Favorite whose movieId has no row deletes nothing and raises no error.
        return "DELETE FROM `Favorite` WHERE `movieId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.movieId);
      }
    };
  }

  /**
   * None of the queries here needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long[] insertFavoritesReturningIds(final Favorite... favorites) {
    // Room rejects this blocking call while a suspending transaction is open on the same database.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    // endTransaction() sits in finally, so it runs whether or not the insert throws.
    // setTransactionSuccessful() is reached only when insertAndReturnIdsArrayBox() returns
    // normally, so it is skipped if any favorite fails.
    try {
      // Returns one boxed row id per favorite, in argument order; an empty argument array gives an
      // empty result array.
      Long[] _result = this.__insertionAdapterOfFavorite.insertAndReturnIdsArrayBox(favorites);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Removes the given favorites by movie id.
  @Override
  public void deleteFavorites(final Favorite... favorites) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple runs the delete once per favorite inside the transaction opened above.
      // Either every delete is committed, or, if one throws, none of them are.
      this.__deletionAdapterOfFavorite.handleMultiple(favorites);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Single<Boolean> isFavorite(final long movieId) {
    // EXISTS yields exactly one row holding 1 or 0. For movie 42 with a stored favorite the value
    // is 1, which maps to true; with no stored favorite it is 0, which maps to false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Favorite WHERE movieId=?)";
    // The statement is acquired and bound once, here, and every run of the Callable below reuses
    // it. So resubscribing to the same Single repeats the query with the same movieId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movieId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // The query runs only when the Single is subscribed, not when isFavorite returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // A nonzero integer becomes true and zero becomes false; a missing row or an SQL NULL
          // leaves the result null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // A null result becomes an error because an RxJava Single cannot emit null. With an
          // EXISTS query this branch is reached only if the cursor has no row or holds NULL.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading or mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when this Callable is garbage-collected, because every
        // later subscription may still run it.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<Boolean> observeHasFavorites() {
    // The result is true as soon as the Favorite table holds any row at all, whatever movie it
    // names.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Favorite)";
    // No arguments are bound, so the same statement serves every re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final Callable<Boolean> _resultCallable = new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // Unlike isFavorite, a null result here is returned as is rather than thrown.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    final String[] _tableNames = {"Favorite"};
    // RxRoom re-runs the Callable whenever the Favorite table is invalidated, so the Flowable
    // reports again after inserts or deletes made through Room. Writes to other tables do not
    // trigger a re-run.
    return RxRoom.createFlowable(__db, false, _tableNames, _resultCallable);
  }

  @Override
  public Single<List<Movie>> getFavoriteMovies() {
    // The inner join drops favorites that have no stored Movie row, and also movies that have no
    // favorite. Rows come back with the largest time first.
    final String _sql = "SELECT * FROM Movie INNER JOIN Favorite ON Movie.id=Favorite.movieId ORDER BY time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop; if a column is missing
          // from the result, this throws instead of every row reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
          final int _cursorIndexOfImdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbId");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
          final int _cursorIndexOfVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "voteCount");
          final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfVoteAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "voteAverage");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReleaseDates = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDates");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          // The list is presized to the row count, and an empty join gives an empty list rather
          // than an error.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            _item = new Movie();
            // Numeric fields are read directly without a null check. Nullable text columns are
            // tested with isNull first, and set to null when empty.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _item.originalLanguage = null;
            } else {
              _item.originalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            if (_cursor.isNull(_cursorIndexOfImdbId)) {
              _item.imdbId = null;
            } else {
              _item.imdbId = _cursor.getString(_cursorIndexOfImdbId);
            }
            final int _tmp;
            // Booleans are stored as integers: 0 maps to false, and any other value, such as 1,
            // maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfVideo);
            _item.video = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
              _item.backdropPath = null;
            } else {
              _item.backdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
            }
            _item.revenue = _cursor.getLong(_cursorIndexOfRevenue);
            final String _tmp_1;
            // Serialized columns are read as text, with SQL NULL kept as a null string. The text
            // is handed to the matching Movie decoder, which builds the field value from it.
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGenres);
            }
            _item.genres = Movie.storedStringToList(_tmp_1);
            _item.popularity = _cursor.getDouble(_cursorIndexOfPopularity);
            _item.voteCount = _cursor.getInt(_cursorIndexOfVoteCount);
            _item.budget = _cursor.getLong(_cursorIndexOfBudget);
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _item.overview = null;
            } else {
              _item.overview = _cursor.getString(_cursorIndexOfOverview);
            }
            if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
              _item.originalTitle = null;
            } else {
              _item.originalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
            }
            _item.runtime = _cursor.getInt(_cursorIndexOfRuntime);
            if (_cursor.isNull(_cursorIndexOfPosterPath)) {
              _item.posterPath = null;
            } else {
              _item.posterPath = _cursor.getString(_cursorIndexOfPosterPath);
            }
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _item.releaseDate = null;
            } else {
              _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            _item.voteAverage = _cursor.getDouble(_cursorIndexOfVoteAverage);
            if (_cursor.isNull(_cursorIndexOfTagline)) {
              _item.tagline = null;
            } else {
              _item.tagline = _cursor.getString(_cursorIndexOfTagline);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAdult);
            _item.adult = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfHomepage)) {
              _item.homepage = null;
            } else {
              _item.homepage = _cursor.getString(_cursorIndexOfHomepage);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReleaseDates)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReleaseDates);
            }
            // The four structured fields below follow the same pattern as genres, each with its
            // own Movie decoder.
            _item.releaseDates = Movie.storedStringToReleaseDates(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCredits);
            }
            _item.credits = Movie.storedStringToCredits(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSimilar)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSimilar);
            }
            _item.similar = Movie.storedStringToSimilar(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVideos);
            }
            _item.videos = Movie.storedStringToVideos(_tmp_6);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Movie>> getFavoriteMoviesPage(final int limit) {
    // Rows are sorted by voteAverage, highest first, and at most limit rows are kept. For example,
    // a limit of 3 over five favorites returns the three best rated, and a limit of 0 returns an
    // empty list.
    final String _sql = "SELECT * FROM Movie INNER JOIN Favorite ON Movie.id=Favorite.movieId ORDER BY movie.voteAverage DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is bound as a long into the single LIMIT placeholder, once for every run of
    // the Callable.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping below repeats the one in getFavoriteMovies column for column, so any
          // change to Movie's stored columns must be made in both copies.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
          final int _cursorIndexOfImdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "imdbId");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
          final int _cursorIndexOfVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "voteCount");
          final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
          final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
          final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfVoteAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "voteAverage");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReleaseDates = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDates");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          // As in getFavoriteMovies, zero matching rows give an empty list, not an error.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            _item = new Movie();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _item.originalLanguage = null;
            } else {
              _item.originalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            if (_cursor.isNull(_cursorIndexOfImdbId)) {
              _item.imdbId = null;
            } else {
              _item.imdbId = _cursor.getString(_cursorIndexOfImdbId);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVideo);
            _item.video = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
              _item.backdropPath = null;
            } else {
              _item.backdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
            }
            _item.revenue = _cursor.getLong(_cursorIndexOfRevenue);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGenres);
            }
            _item.genres = Movie.storedStringToList(_tmp_1);
            _item.popularity = _cursor.getDouble(_cursorIndexOfPopularity);
            _item.voteCount = _cursor.getInt(_cursorIndexOfVoteCount);
            _item.budget = _cursor.getLong(_cursorIndexOfBudget);
            if (_cursor.isNull(_cursorIndexOfOverview)) {
              _item.overview = null;
            } else {
              _item.overview = _cursor.getString(_cursorIndexOfOverview);
            }
            if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
              _item.originalTitle = null;
            } else {
              _item.originalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
            }
            _item.runtime = _cursor.getInt(_cursorIndexOfRuntime);
            if (_cursor.isNull(_cursorIndexOfPosterPath)) {
              _item.posterPath = null;
            } else {
              _item.posterPath = _cursor.getString(_cursorIndexOfPosterPath);
            }
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _item.releaseDate = null;
            } else {
              _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            _item.voteAverage = _cursor.getDouble(_cursorIndexOfVoteAverage);
            if (_cursor.isNull(_cursorIndexOfTagline)) {
              _item.tagline = null;
            } else {
              _item.tagline = _cursor.getString(_cursorIndexOfTagline);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAdult);
            _item.adult = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfHomepage)) {
              _item.homepage = null;
            } else {
              _item.homepage = _cursor.getString(_cursorIndexOfHomepage);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReleaseDates)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReleaseDates);
            }
            _item.releaseDates = Movie.storedStringToReleaseDates(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCredits);
            }
            _item.credits = Movie.storedStringToCredits(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSimilar)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSimilar);
            }
            _item.similar = Movie.storedStringToSimilar(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVideos);
            }
            _item.videos = Movie.storedStringToVideos(_tmp_6);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
