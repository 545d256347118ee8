/*
 * Records movie views and reads them back as full Movie rows joined to those records, most recent
 * first, plus a live flag saying whether any view record exists. Inserts go through one INSERT OR
 * REPLACE adapter inside a transaction, and getRecentlyViewedMovies runs its join once per
 * subscription to the Single it returns. observeHasRecentlyViewed re-runs an EXISTS query each
 * time Room reports a change to the RecentlyViewed table. A committed insertRecentlyViewed
 * therefore makes open observers emit again, while movie lists already delivered are not
 * refreshed. Row-to-Movie mapping mirrors MovieDaoImpl and uses the same text converters on Movie.
 */
package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RecentlyViewedDao against the given RoomDatabase. Its state is limited to that
 * database and one insertion adapter, and every query builds its own statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyViewedDaoImpl implements RecentlyViewedDao {
    // Used for the transaction calls in insertRecentlyViewed, as the cursor source for both query
    // callables, and as the source of table-change notifications for the Flowable.
    private final RoomDatabase database;

    // Built once and reused for every insertRecentlyViewed call.
    private final EntityInsertionAdapter<RecentlyViewed> insertionAdapterOfRecentlyViewed;

    public RecentlyViewedDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfRecentlyViewed = new EntityInsertionAdapter<RecentlyViewed>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that violates a uniqueness constraint replaces the stored row
                // it conflicts with instead of failing the insert, so recording a duplicate view
                // does not throw.
                return "INSERT OR REPLACE INTO `RecentlyViewed` (`time`,`movieId`) VALUES (?,?)";
            }


            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final RecentlyViewed value) {
                // Binds time then movieId to match the column order above. time is the sort key in
                // getRecentlyViewedMovies, so a larger value ranks as more recent.
                stmt.bindLong(1, value.time);
                stmt.bindLong(2, value.movieId);
            }
        };

    }

    @Override
    public Single<List<Movie>> getRecentlyViewedMovies(int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Movie INNER JOIN RecentlyViewed ON Movie.id=RecentlyViewed.movieId " +
                "ORDER BY time DESC LIMIT ? ", 1);
        // In SQLite a negative limit such as -1 returns every joined row and 0 returns none.
        _statement.bindLong(1, limit);
        return RxRoom.createSingle(new Callable<List<Movie>>() {
            @Override
            public List<Movie> call() throws Exception {
                // The cursor is closed in finally even when a column read or converter throws; the
                // error then reaches the subscriber.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Positions are resolved by name, so the Movie columns are found wherever the
                    // join places them. RecentlyViewed's time and movieId also come back from
                    // SELECT * and are simply not read. A Movie column missing from the result
                    // makes getColumnIndexOrThrow throw and the Single fail.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOriginalLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage");
                    final int _cursorIndexOfImdbId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imdbId");
                    final int _cursorIndexOfVideo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBackdropPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
                    final int _cursorIndexOfRevenue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
                    final int _cursorIndexOfGenres = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
                    final int _cursorIndexOfPopularity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
                    final int _cursorIndexOfVoteCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "voteCount");
                    final int _cursorIndexOfBudget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
                    final int _cursorIndexOfOverview = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
                    final int _cursorIndexOfOriginalTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
                    final int _cursorIndexOfRuntime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
                    final int _cursorIndexOfPosterPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
                    final int _cursorIndexOfReleaseDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfVoteAverage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "voteAverage");
                    final int _cursorIndexOfTagline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
                    final int _cursorIndexOfAdult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
                    final int _cursorIndexOfHomepage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
                    final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfReleaseDates = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDates");
                    final int _cursorIndexOfCredits = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
                    final int _cursorIndexOfSimilar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
                    final int _cursorIndexOfVideos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
                    // Sized from the row count; rows are added in the descending time order set by
                    // the SQL.
                    final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
                    // Each joined row fills a new Movie exactly as MovieDaoImpl.queryMovies does,
                    // so a change to the Movie columns or converters must be applied in both
                    // places.
                    while (_cursor.moveToNext()) {
                        final Movie _item;
                        _item = new Movie();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.id = _tmpId;
                        final String _tmpOriginalLanguage;
                        if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
                            _tmpOriginalLanguage = null;
                        } else {
                            _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
                        }
                        _item.originalLanguage = _tmpOriginalLanguage;
                        final String _tmpImdbId;
                        if (_cursor.isNull(_cursorIndexOfImdbId)) {
                            _tmpImdbId = null;
                        } else {
                            _tmpImdbId = _cursor.getString(_cursorIndexOfImdbId);
                        }
                        _item.imdbId = _tmpImdbId;
                        final boolean _tmpVideo;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfVideo);
                        // Any nonzero stored value reads as true.
                        _tmpVideo = _tmp != 0;
                        _item.video = _tmpVideo;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.title = _tmpTitle;
                        final String _tmpBackdropPath;
                        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
                            _tmpBackdropPath = null;
                        } else {
                            _tmpBackdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
                        }
                        _item.backdropPath = _tmpBackdropPath;
                        final long _tmpRevenue;
                        _tmpRevenue = _cursor.getLong(_cursorIndexOfRevenue);
                        _item.revenue = _tmpRevenue;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGenres)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGenres);
                        }
                        // Receives null for a NULL column, leaving the converter to decide what an
                        // absent genres value becomes.
                        _item.genres = Movie.storedStringToList(_tmp_1);
                        final double _tmpPopularity;
                        _tmpPopularity = _cursor.getDouble(_cursorIndexOfPopularity);
                        _item.popularity = _tmpPopularity;
                        final int _tmpVoteCount;
                        _tmpVoteCount = _cursor.getInt(_cursorIndexOfVoteCount);
                        _item.voteCount = _tmpVoteCount;
                        final long _tmpBudget;
                        _tmpBudget = _cursor.getLong(_cursorIndexOfBudget);
                        _item.budget = _tmpBudget;
                        final String _tmpOverview;
                        if (_cursor.isNull(_cursorIndexOfOverview)) {
                            _tmpOverview = null;
                        } else {
                            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                        }
                        _item.overview = _tmpOverview;
                        final String _tmpOriginalTitle;
                        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
                            _tmpOriginalTitle = null;
                        } else {
                            _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
                        }
                        _item.originalTitle = _tmpOriginalTitle;
                        final int _tmpRuntime;
                        _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
                        _item.runtime = _tmpRuntime;
                        final String _tmpPosterPath;
                        if (_cursor.isNull(_cursorIndexOfPosterPath)) {
                            _tmpPosterPath = null;
                        } else {
                            _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
                        }
                        _item.posterPath = _tmpPosterPath;
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        _item.releaseDate = _tmpReleaseDate;
                        final double _tmpVoteAverage;
                        _tmpVoteAverage = _cursor.getDouble(_cursorIndexOfVoteAverage);
                        _item.voteAverage = _tmpVoteAverage;
                        final String _tmpTagline;
                        if (_cursor.isNull(_cursorIndexOfTagline)) {
                            _tmpTagline = null;
                        } else {
                            _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
                        }
                        _item.tagline = _tmpTagline;
                        final boolean _tmpAdult;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAdult);
                        _tmpAdult = _tmp_2 != 0;
                        _item.adult = _tmpAdult;
                        final String _tmpHomepage;
                        if (_cursor.isNull(_cursorIndexOfHomepage)) {
                            _tmpHomepage = null;
                        } else {
                            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
                        }
                        _item.homepage = _tmpHomepage;
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _item.status = _tmpStatus;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfReleaseDates)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfReleaseDates);
                        }
                        // Nested fields are decoded by the same Movie converters that MovieDaoImpl
                        // pairs with its insert side.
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
    public Flowable<Boolean> observeHasRecentlyViewed() {
        // The query has no bind parameters, hence 0 slots; the same statement is re-executed for
        // every re-run triggered by a table change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM RecentlyViewed)", 0);
        // false runs the query outside a transaction. The table name array is what links re-runs
        // to RecentlyViewed. If the query is changed to read another table, that table must be
        // listed here too or its changes go unnoticed.
        return RxRoom.createFlowable(database, false, new String[]{
                "RecentlyViewed"
        }, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    // EXISTS yields one integer, 1 or 0, which becomes true for nonzero and false
                    // for zero.
                    if (_cursor.moveToFirst()) {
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
                _statement.release();
            }
        });
    }

    @Override
    public Long[] insertRecentlyViewed(RecentlyViewed... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Long[] _result = insertionAdapterOfRecentlyViewed.insertAndReturnIdsArrayBox(items);
            // Marking success before endTransaction makes the finally block commit; if the insert
            // throws, endTransaction rolls back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Reports that this DAO needs no registered type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
