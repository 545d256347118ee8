package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.s0;
import androidx.room.y0.b_2;
import androidx.room.y0.c_2;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;

import e.a.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDaoImpl implements FavoriteDao {
  private final o0 __db;

  private final c0<Favorite> __insertionAdapterOfFavorite;

  private final b0<Favorite> __deletionAdapterOfFavorite;

  public FavoriteDaoImpl(o0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new c0<Favorite>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE means a row that clashes with an existing key is overwritten rather
        // than rejected, so adding the same favorite twice does not fail.
        return "INSERT OR REPLACE INTO `Favorite` (`time`,`movieId`) VALUES (?,?)";
      }

      @Override
      public void g(b.f.a.f_2 stmt, Favorite value) {
        stmt.B(1, value.time);
        stmt.B(2, value.movieId);
      }
    };
    this.__deletionAdapterOfFavorite = new b0<Favorite>(__db) {
      @Override
      public String d() {
        // Rows are matched on movieId alone, so the time held by the passed Favorite plays no part
        // in which row is deleted.
        return "DELETE FROM `Favorite` WHERE `movieId` = ?";
      }

      @Override
      public void g(b.f.a.f_2 stmt, Favorite value) {
        stmt.B(1, value.movieId);
      }
    };
  }

  /**
   * No type converters are listed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long[] insertFavoritesReturningIds(final Favorite... favorites) {
    this.__db.b();
    this.__db.c();
    // g() sits in finally, so it runs whether or not the insert throws. A() is reached only when
    // i() returns normally, so it is skipped if any favorite fails.
    try {
      Long[] _result = this.__insertionAdapterOfFavorite.i(favorites);
      this.__db.A();
      return _result;
    } finally {
      this.__db.g();
    }
  }

  // Removes the given favorites by movie id.
  @Override
  public void insertFavorites(final Favorite... favorites) {
    this.__db.b();
    this.__db.c();
    try {
      this.__deletionAdapterOfFavorite.i(favorites);
      this.__db.A();
    } finally {
      this.__db.g();
    }
  }

  @Override
  public q<Boolean> isFavorite(final long movieId) {
    // SQLite's EXISTS always yields exactly one row holding 0 or 1, so the result is true or false
    // in practice.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Favorite WHERE movieId=?)";
    final r0 _statement = r0.e(_sql, 1);
    int _argIndex = 1;
    _statement.B(_argIndex, movieId);
    return s0.c(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
              // Any nonzero value counts as true, not only 1.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // The exception is thrown only when the cursor has no row or holds NULL. Otherwise the
          // result goes back as a Boolean.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs only when the callable is garbage-collected, not after each query. So call() can
      // run again with the same bound statement.
      @Override
      protected void finalize() {
        _statement.T();
      }
    });
  }

  @Override
  public e.a.f_2<Boolean> observeHasFavorites() {
    // Unlike isFavorite, a missing row or NULL gives back null here instead of throwing.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Favorite)";
    final r0 _statement = r0.e(_sql, 0);

    final Callable<Boolean> _resultCallable = new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.T();
      }
    };
    // Favorite is the only table this query reads, so it is the only name listed.
    final String[] _tableNames = {"Favorite"};
    return s0.a(__db, false, _tableNames, _resultCallable);
  }

  @Override
  public q<List<Movie>> getFavoriteMovies() {
    // SELECT * over the join returns both Movie and Favorite columns. Only Movie columns are read
    // below. ORDER BY time DESC puts the largest time first.
    final String _sql = "SELECT * FROM Movie INNER JOIN Favorite ON Movie.id=Favorite.movieId ORDER BY time DESC ";
    final r0 _statement = r0.e(_sql, 0);
    return s0.c(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row. They must
          // match the Movie column names. The same mapping appears in getFavoriteMoviesPage, so a
          // change to Movie's columns has to be made in both places.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfOriginalLanguage = b_2.e(_cursor, "originalLanguage");
          final int _cursorIndexOfImdbId = b_2.e(_cursor, "imdbId");
          final int _cursorIndexOfVideo = b_2.e(_cursor, "video");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfBackdropPath = b_2.e(_cursor, "backdropPath");
          final int _cursorIndexOfRevenue = b_2.e(_cursor, "revenue");
          final int _cursorIndexOfGenres = b_2.e(_cursor, "genres");
          final int _cursorIndexOfPopularity = b_2.e(_cursor, "popularity");
          final int _cursorIndexOfVoteCount = b_2.e(_cursor, "voteCount");
          final int _cursorIndexOfBudget = b_2.e(_cursor, "budget");
          final int _cursorIndexOfOverview = b_2.e(_cursor, "overview");
          final int _cursorIndexOfOriginalTitle = b_2.e(_cursor, "originalTitle");
          final int _cursorIndexOfRuntime = b_2.e(_cursor, "runtime");
          final int _cursorIndexOfPosterPath = b_2.e(_cursor, "posterPath");
          final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "releaseDate");
          final int _cursorIndexOfVoteAverage = b_2.e(_cursor, "voteAverage");
          final int _cursorIndexOfTagline = b_2.e(_cursor, "tagline");
          final int _cursorIndexOfAdult = b_2.e(_cursor, "adult");
          final int _cursorIndexOfHomepage = b_2.e(_cursor, "homepage");
          final int _cursorIndexOfStatus = b_2.e(_cursor, "status");
          final int _cursorIndexOfReleaseDates = b_2.e(_cursor, "releaseDates");
          final int _cursorIndexOfCredits = b_2.e(_cursor, "credits");
          final int _cursorIndexOfSimilar = b_2.e(_cursor, "similar");
          final int _cursorIndexOfVideos = b_2.e(_cursor, "videos");
          // The list is sized from the row count so it does not have to grow while rows are added.
          // An empty result gives an empty list, not an exception.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext also visits row one.
          while(_cursor.moveToNext()) {
            final Movie _item;
            _item = new Movie();
            // The numeric and flag columns are read without a NULL check, unlike the text columns.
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
            // Any nonzero stored value becomes true.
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
            // The raw string is passed to the Movie converter even when it is null.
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
        _statement.T();
      }
    });
  }

  @Override
  public q<List<Movie>> getFavoriteMoviesPage(final int limit) {
    // SQLite matches identifiers regardless of case, so movie.voteAverage refers to the Movie
    // table. With a limit of 20, at most the 20 favorites with the highest voteAverage come back.
    // A limit of 0 gives an empty list, and in SQLite a negative limit means no cap. The order
    // among equal voteAverage values is not fixed.
    final String _sql = "SELECT * FROM Movie INNER JOIN Favorite ON Movie.id=Favorite.movieId ORDER BY movie.voteAverage DESC LIMIT ?";
    final r0 _statement = r0.e(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a parameter, not concatenated into the SQL string.
    _statement.B(_argIndex, limit);
    return s0.c(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfOriginalLanguage = b_2.e(_cursor, "originalLanguage");
          final int _cursorIndexOfImdbId = b_2.e(_cursor, "imdbId");
          final int _cursorIndexOfVideo = b_2.e(_cursor, "video");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfBackdropPath = b_2.e(_cursor, "backdropPath");
          final int _cursorIndexOfRevenue = b_2.e(_cursor, "revenue");
          final int _cursorIndexOfGenres = b_2.e(_cursor, "genres");
          final int _cursorIndexOfPopularity = b_2.e(_cursor, "popularity");
          final int _cursorIndexOfVoteCount = b_2.e(_cursor, "voteCount");
          final int _cursorIndexOfBudget = b_2.e(_cursor, "budget");
          final int _cursorIndexOfOverview = b_2.e(_cursor, "overview");
          final int _cursorIndexOfOriginalTitle = b_2.e(_cursor, "originalTitle");
          final int _cursorIndexOfRuntime = b_2.e(_cursor, "runtime");
          final int _cursorIndexOfPosterPath = b_2.e(_cursor, "posterPath");
          final int _cursorIndexOfReleaseDate = b_2.e(_cursor, "releaseDate");
          final int _cursorIndexOfVoteAverage = b_2.e(_cursor, "voteAverage");
          final int _cursorIndexOfTagline = b_2.e(_cursor, "tagline");
          final int _cursorIndexOfAdult = b_2.e(_cursor, "adult");
          final int _cursorIndexOfHomepage = b_2.e(_cursor, "homepage");
          final int _cursorIndexOfStatus = b_2.e(_cursor, "status");
          final int _cursorIndexOfReleaseDates = b_2.e(_cursor, "releaseDates");
          final int _cursorIndexOfCredits = b_2.e(_cursor, "credits");
          final int _cursorIndexOfSimilar = b_2.e(_cursor, "similar");
          final int _cursorIndexOfVideos = b_2.e(_cursor, "videos");
          // Capacity comes from the row count, which is at most the bound limit.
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
        _statement.T();
      }
    });
  }
}
