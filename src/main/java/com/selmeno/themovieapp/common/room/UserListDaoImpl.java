/*
 * Implements UserListDao on a RoomDatabase with explicit statements and cursors. Each write runs
 * synchronously in its own transaction, and Room rejects such calls on the main thread unless the
 * database allows it. Reads come in three kinds: Singles that run their query on each
 * subscription, a Flowable that reruns it whenever the UserList table changes, and plain methods
 * that query at once on the caller's thread. Movie rows are joined in from the Movie table and
 * decoded by entityCursorConverterOfMovie, which relies on Movie's static JSON converters.
 */
package com.selmeno.themovieapp.common.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes user lists (UserList) and the movies in them (UserListItem).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserListDaoImpl extends UserListDao {
    // Every statement runs against this database, and its invalidation tracker drives
    // observeAllUserLists.
    private final RoomDatabase database;

    // A shared statement, compiled on first use and reused by insertUserLists, insertUserList and
    // createUserList.
    private final EntityInsertionAdapter<UserList> insertionAdapterOfUserList;

    private final EntityInsertionAdapter<UserListItem> insertionAdapterOfUserListItem;

    // Renames a list by id; the id is bound twice, once as the new value and once as the WHERE
    // key.
    private final EntityDeletionOrUpdateAdapter<UserList> updateAdapterOfUserList;

    // Removes one membership of a movie in a list.
    private final EntityDeletionOrUpdateAdapter<UserListItem> deletionAdapterOfUserListItem;

    // Deletes a list by id; acquire and release share one compiled statement between calls.
    private final SharedSQLiteStatement preparedStmtOfDeleteUserList;

    // Only builds the statement adapters; nothing touches the database until a method runs.
    public UserListDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfUserList = new EntityInsertionAdapter<UserList>(database) {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL, so SQLite gives the new list the next id.
                return "INSERT OR ABORT INTO `UserList` (`id`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final UserList value) {
                stmt.bindLong(1, value.id);
                // A null name is bound as SQL NULL, because bindString does not accept null.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
            }
        };
        this.insertionAdapterOfUserListItem = new EntityInsertionAdapter<UserListItem>(database) {
            @Override
            public String createQuery() {
                // Adding a movie that is already in the list replaces its row instead of failing.
                return "INSERT OR REPLACE INTO `UserListItem` (`order`,`movieId`,`userListId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final UserListItem value) {
                stmt.bindLong(1, value.order);
                stmt.bindLong(2, value.movieId);
                stmt.bindLong(3, value.userListId);
            }
        };
        this.updateAdapterOfUserList = new EntityDeletionOrUpdateAdapter<UserList>(database) {
            @Override
            public String createQuery() {
                // With ABORT, a constraint failure throws, and updateUserList's transaction then
                // ends without being marked successful, so it rolls back.
                return "UPDATE OR ABORT `UserList` SET `id` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final UserList value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                // The third binding is the WHERE key; a list whose id is not in the table updates
                // nothing and raises no error.
                stmt.bindLong(3, value.id);
            }
        };
        this.deletionAdapterOfUserListItem = new EntityDeletionOrUpdateAdapter<UserListItem>(database) {
            @Override
            public String createQuery() {
                // Rows are matched on the key alone, so order plays no part.
                return "DELETE FROM `UserListItem` WHERE `movieId` = ? AND `userListId` = ?";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final UserListItem value) {
                stmt.bindLong(1, value.movieId);
                stmt.bindLong(2, value.userListId);
            }
        };
        // A bare statement rather than an entity adapter, because deleteUserList receives only the
        // id.
        this.preparedStmtOfDeleteUserList = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserList WHERE id = ?";
            }
        };
    }

    @Override
    public Long[] insertUserLists(final UserList... lists) {
        // Fails fast when called inside a suspending transaction, before this blocking one is
        // opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row ids in argument order; if any row throws, the transaction is
            // never marked successful and no list of this call is kept.
            final Long[] _result = insertionAdapterOfUserList.insertAndReturnIdsArrayBox(lists);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran; an exception skips
            // that call, so nothing partial stays written.
            database.endTransaction();
        }
    }

    @Override
    public Single<List<UserList>> loadAllUserLists() {
        // The query is acquired now but runs only when the Single is subscribed; UserListsCallable
        // releases it once the callable is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserList", 0);
        // Emits the lists once per subscription; an empty table gives an empty list, not an error.
        return RxRoom.createSingle(new UserListsCallable(_statement));
    }

    @Override
    public Flowable<List<UserList>> observeAllUserLists() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserList", 0);
        // Room reruns the same callable each time the UserList table is invalidated, so
        // subscribers get a fresh list after every insert, update or delete there; false means the
        // query runs outside a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"UserList"}, new UserListsCallable(_statement));
    }

    @Override
    public Single<List<Movie>> observeMoviesInList(long userListId) {
        // The inner join keeps only movies already stored in Movie, so a list item whose movie row
        // is missing is silently dropped; rows follow the items' order column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Movie.* FROM Movie INNER JOIN UserListItem ON Movie.id = UserListItem.movieId " +
                "WHERE UserListItem.userListId = ? ORDER BY `order`", 1);
        // Bound once here, so every subscription reads the list id given when the Single was
        // created.
        _statement.bindLong(1, userListId);
        // Runs once per subscription and emits one snapshot; later changes to the list are not
        // pushed.
        return RxRoom.createSingle(new Callable<List<Movie>>() {
            @Override
            public List<Movie> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getCount sizes the result up front; a list with no movies yields an empty
                    // result.
                    final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(entityCursorConverterOfMovie(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is garbage-collected, so repeated
            // subscriptions can reuse the bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Long insertUserList(final UserList listEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id SQLite reports for the insert; a name-only list goes in with id
            // 0, which the SQL turns into NULL.
            final long _result = insertionAdapterOfUserList.insertAndReturnId(listEntity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public boolean existsUserList(long id) {
        // EXISTS always yields one row holding 1 or 0, which queryBoolean reads from column 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM UserList WHERE id = ?)", 1);
        _statement.bindLong(1, id);
        return queryBoolean(_statement);
    }

    @Override
    public void updateUserList(final UserList userList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this entity; the count of changed rows is discarded.
            updateAdapterOfUserList.handle(userList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteUserList(long id) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in finally after
        // endTransaction, so it is returned even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = preparedStmtOfDeleteUserList.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            // Deleting an id that is not present changes no rows and is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            preparedStmtOfDeleteUserList.release(_stmt);
        }
    }

    @Override
    public Single<Boolean> observeHasUserLists() {
        // The query yields 1 when at least one list exists and 0 otherwise.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM UserList)", 0);
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // A nonzero value maps to true and 0 maps to false.
                        return _cursor.getInt(0) != 0;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    public Long[] insertUserListItems(final UserListItem... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All items are written in one transaction, so either every row is kept or, on an
            // exception, none are.
            final Long[] _result = insertionAdapterOfUserListItem.insertAndReturnIdsArrayBox(items);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Long insertUserListItem(final UserListItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same single-transaction path as insertUserListItems, for one item.
            final long _result = insertionAdapterOfUserListItem.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public boolean isMovieInList(long userListId, long movieId) {
        // Runs at once on the caller's thread, unlike the Single readers; userListId is bound
        // first and movieId second, matching the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM UserListItem WHERE userListId = ? AND movieId = ?)", 2);
        _statement.bindLong(1, userListId);
        _statement.bindLong(2, movieId);
        return queryBoolean(_statement);
    }

    // Removes the movie from the list: the item's row is deleted by (movieId, userListId).
    @Override
    public void deleteUserListItem(final UserListItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Only movieId and userListId are read from item, so a freshly built
            // UserListItem(listId, movieId) is enough.
            deletionAdapterOfUserListItem.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<UserListItem> getListItems(long userListId) {
        // Rows come sorted by order ascending; SQLite gives rows with equal order no defined
        // sequence.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserListItem WHERE userListId = ? ORDER BY `order`", 1);
        _statement.bindLong(1, userListId);
        // Runs immediately on the calling thread; the statement is not reused, so finally releases
        // it.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop; a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
            final int _cursorIndexOfUserListId = CursorUtil.getColumnIndexOrThrow(_cursor, "userListId");
            final List<UserListItem> _result = new ArrayList<UserListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserListItem _item = new UserListItem();
                _item.order = _cursor.getInt(_cursorIndexOfOrder);
                _item.movieId = _cursor.getLong(_cursorIndexOfMovieId);
                _item.userListId = _cursor.getLong(_cursorIndexOfUserListId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<Movie> observeMovie(long id) {
        // Emits the stored Movie for this id, or fails with EmptyResultSetException when no row
        // matches, so subscribers must handle that error for an unknown id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Movie WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable<Movie>() {
            @Override
            public Movie call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return entityCursorConverterOfMovie(_cursor);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    public Long createUserList(final UserList userListEntity) {
        // Delegates to insertUserList, so it uses the same transaction and returns the same row
        // id.
        return insertUserList(userListEntity);
    }

    // Runs a one-row EXISTS query now, on this thread, and releases the statement.
    private boolean queryBoolean(final RoomSQLiteQuery _statement) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // An empty cursor counts as false instead of throwing, unlike the Single readers.
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Maps the UserList rows of one query; shared by the Single and the Flowable.
    private final class UserListsCallable implements Callable<List<UserList>> {
        /**
         * Owned by this callable, and the Flowable runs call again and again with the same bound
         * statement.
         */
        private final RoomSQLiteQuery _statement;

        UserListsCallable(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override
        public List<UserList> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final UserList _item = new UserList();
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                    // name is checked for NULL before it is read, so a NULL column stays null.
                    _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // Release waits for garbage collection because the Flowable may query again at any
            // time.
            _statement.release();
        }
    }

    // Reads the 25 Movie columns of the cursor's current row, as MovieDaoImpl does. NULL text
    // comes back as null; the nested values go through Movie's static converters.
    private static Movie entityCursorConverterOfMovie(Cursor _cursor) {
        final Movie _item = new Movie();
        // Each index is looked up by name for every row, so the columns may come in any order, as
        // they do with Movie.* in the join.
        _item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
        _item.originalLanguage = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originalLanguage"));
        _item.imdbId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imdbId"));
        // Booleans are stored as integers, and any nonzero value reads as true.
        _item.video = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "video")) != 0;
        _item.title = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title"));
        _item.backdropPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath"));
        _item.revenue = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "revenue"));
        // A JSON text column goes through Movie's converter, and a NULL column gives a null list.
        _item.genres = Movie.storedStringToList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "genres")));
        _item.popularity = _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "popularity"));
        _item.voteCount = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "voteCount"));
        _item.budget = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "budget"));
        _item.overview = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "overview"));
        _item.originalTitle = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle"));
        _item.runtime = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "runtime"));
        _item.posterPath = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath"));
        _item.releaseDate = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate"));
        _item.voteAverage = _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "voteAverage"));
        _item.tagline = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tagline"));
        _item.adult = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "adult")) != 0;
        _item.homepage = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "homepage"));
        _item.status = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status"));
        // The nested objects are rebuilt from their JSON text in the same way, and a NULL column
        // again gives null.
        _item.releaseDates = Movie.storedStringToReleaseDates(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDates")));
        _item.credits = Movie.storedStringToCredits(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "credits")));
        _item.similar = Movie.storedStringToSimilar(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "similar")));
        _item.videos = Movie.storedStringToVideos(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "videos")));
        return _item;
    }

    // No type converters are registered; nested Movie fields use Movie's static methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
