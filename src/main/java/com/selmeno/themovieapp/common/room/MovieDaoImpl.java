/*
 * Persists Movie objects to a SQLite table through Room and reads them back by title pattern, with
 * the read exposed as an RxJava Single. The constructor builds one insertion adapter whose column
 * list and bind order define the 25-column row layout. queryMovies reads those same columns back
 * by name, so both sides must change together with the table. Nested values such as genres,
 * credits and videos cross the boundary as text through paired static converters on Movie. Inserts
 * run synchronously inside one transaction, while the query is deferred until the returned Single
 * is subscribed.
 */
package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MovieDao against the RoomDatabase handed to its constructor. Besides that database it
 * keeps only a reusable insertion adapter, and each query builds its own statement, so instances
 * hold no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieDaoImpl implements MovieDao {
    // Target of the transaction calls in insertMovies and of every cursor opened by a query
    // callable; the callables capture this reference, so later subscriptions still read from this
    // same database.
    private final RoomDatabase database;

    // Created once in the constructor and reused for every insertMovies call; Room prepares and
    // binds its INSERT statement for each Movie passed in.
    private final EntityInsertionAdapter<Movie> insertionAdapterOfMovie;

    public MovieDaoImpl(final RoomDatabase database) {
        this.database = database;
        // createQuery and bind form one contract: bind fills the 25 placeholders by 1-based index,
        // and index n must carry the value of the n-th column named in the SQL.
        this.insertionAdapterOfMovie = new EntityInsertionAdapter<Movie>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE follows SQLite's conflict rule: when a new row violates a uniqueness
                // constraint, the conflicting stored row is deleted and the new one written.
                // Saving a movie that is already stored therefore overwrites it instead of
                // throwing.
                return "INSERT OR REPLACE INTO `Movie` (`id`,`originalLanguage`,`imdbId`,`video`,`title`,`backdropPath`,`revenue`,`genres`,`popularity`,`voteCount`,`budget`,`overview`,`originalTitle`,`runtime`,`posterPath`,`releaseDate`,`voteAverage`,`tagline`,`adult`,`homepage`,`status`,`releaseDates`,`credits`,`similar`,`videos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }


            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Movie value) {
                stmt.bindLong(1, value.id);
                // Null strings bind SQL NULL instead of an empty string, which lets queryMovies
                // tell them apart with isNull and restore null; every nullable text field below
                // follows this pattern.
                if (value.originalLanguage == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.originalLanguage);
                }
                if (value.imdbId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.imdbId);
                }
                // SQLite has no boolean type, so video is stored as 1 or 0, and queryMovies reads
                // any nonzero integer back as true. adult at index 19 uses the same encoding.
                final int _tmp = value.video ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.backdropPath == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.backdropPath);
                }
                stmt.bindLong(7, value.revenue);
                // Movie.listToStoredString flattens genres to text before binding, and a null
                // result stores NULL. queryMovies reverses it with Movie.storedStringToList, so
                // any change to the text format must be made in both converters or stored rows
                // will no longer decode.
                final String _tmp_1 = Movie.listToStoredString(value.genres);
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                stmt.bindDouble(9, value.popularity);
                stmt.bindLong(10, value.voteCount);
                stmt.bindLong(11, value.budget);
                if (value.overview == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.overview);
                }
                if (value.originalTitle == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.originalTitle);
                }
                stmt.bindLong(14, value.runtime);
                if (value.posterPath == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.posterPath);
                }
                if (value.releaseDate == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.releaseDate);
                }
                stmt.bindDouble(17, value.voteAverage);
                if (value.tagline == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.tagline);
                }
                final int _tmp_2 = value.adult ? 1 : 0;
                stmt.bindLong(19, _tmp_2);
                if (value.homepage == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.homepage);
                }
                if (value.status == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.status);
                }
                // releaseDates, credits, similar and videos each have their own to-text converter
                // here and a matching from-text converter in queryMovies. Each pair must stay
                // compatible with rows already saved on the device.
                final String _tmp_3 = Movie.releaseDatesToStoredString(value.releaseDates);
                if (_tmp_3 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_3);
                }
                final String _tmp_4 = Movie.creditsToStoredString(value.credits);
                if (_tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_4);
                }
                final String _tmp_5 = Movie.similarToStoredString(value.similar);
                if (_tmp_5 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_5);
                }
                final String _tmp_6 = Movie.videosToStoredString(value.videos);
                if (_tmp_6 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_6);
                }
            }
        };

    }

    @Override
    public Long[] insertMovies(Movie... movies) {
        // Fails fast if the current thread is inside a suspending Room transaction, which this
        // blocking method cannot join.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Long[] _result = insertionAdapterOfMovie.insertAndReturnIdsArrayBox(movies);
            // Marking success before endTransaction is what makes the finally block commit. If
            // insertAndReturnIdsArrayBox throws, this line is skipped and endTransaction rolls
            // everything back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<Movie>> queryMovies(String search, int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Movie WHERE title LIKE ? LIMIT ?", 2);
        // A null search binds NULL, and title LIKE NULL is never true, so the Single then emits an
        // empty list.
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        _statement.bindLong(2, limit);
        // Each subscription executes this callable; a search with no matches still emits an empty
        // list rather than an error.
        return RxRoom.createSingle(new Callable<List<Movie>>() {
            @Override
            public List<Movie> call() throws Exception {
                // The finally block below closes this cursor even when reading a column or running
                // a converter throws, and the error then goes to the subscriber.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved once by name before the loop, so the SELECT *
                    // column order does not matter. If a named column is absent from the table,
                    // getColumnIndexOrThrow throws and the Single fails.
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
                    // Sized from the row count to avoid regrowth. Rows are added in cursor order,
                    // which the SQL leaves unspecified because it has no ORDER BY.
                    final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
                    // Each row fills a new Movie field by field; nullable text columns go through
                    // isNull so a stored NULL comes back as null.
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
                        // Any nonzero stored value reads as true, matching the 1 or 0 written by
                        // bind.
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
                        // The converter receives null when the column holds NULL, so
                        // storedStringToList alone decides what an absent genres value becomes.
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
                        // Each nested field is decoded by the Movie converter paired with the one
                        // bind used to encode it.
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

    // Reports that this DAO needs no registered type converters; its text conversions are direct
    // static calls on Movie.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
