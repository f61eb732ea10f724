/*
 * Stores and loads Identity rows in identity_table through a Room database. Most methods are
 * coroutine calls; observeAll instead returns LiveData that refreshes itself. Writes go through
 * two entity adapters, a delete-by-id adapter and one shared delete-all statement, all built once
 * in the constructor. Each read acquires a pooled query, resolves column indexes by name and
 * builds an Identity from each row with the nine-argument constructor. One IdentityTypeConverters
 * instance turns the provider and object fields into stored strings on write and back into objects
 * on read, and every path uses it.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.quadelin.wallet.data.model.IdentityObject;
import com.quadelin.wallet.data.model.IdentityProvider;
import com.quadelin.wallet.data.room.Identity;

import converters.IdentityTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every SQL string, bind position and getColumnIndexOrThrow lookup below names the same nine
 * columns: id, name, status, detail, code_uri, identity_provider, identity_object,
 * identity_provider_id and identity_index. A column rename has to be made in all three places
 * together.
 */
public final class IdentityDaoImpl implements IdentityDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against. It is
     * set once and kept for the life of the object.
     */
    private final RoomDatabase db;

    /**
     * One instance serves both write adapters and every reader. The from methods used on write and
     * the to methods used on read therefore have to stay inverse: a provider stored through
     * fromIdentityProvider must come back through toIdentityProvider as an equal provider.
     */
    private final IdentityTypeConverters identityTypeConverters = new IdentityTypeConverters();

    /**
     * Writes whole Identity rows with INSERT OR REPLACE. Only insertAllReturningIds uses it.
     */
    private final EntityInsertionAdapter<Identity> insertionAdapterOfIdentity;

    /**
     * Deletes by primary key alone. Only delete uses it.
     */
    private final EntityDeletionOrUpdateAdapter<Identity> deletionAdapterOfIdentity;

    /**
     * Rewrites every column of the row that matches the entity's id. Only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<Identity> updateAdapterOfIdentity;

    /**
     * Reusable DELETE with no WHERE clause, used by deleteAll. Like the adapters, it is handed out
     * by acquire() and must be handed back with release().
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * The constructor only creates the four statement holders and never touches the database. Each
     * holder's SQL is compiled the first time its statement is acquired.
     */
    public IdentityDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfIdentity = new EntityInsertionAdapter<Identity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. A new Identity carrying id 0
                // therefore does not write a literal 0, and for an integer primary key SQLite
                // assigns the next key. Any other id is inserted as given. Under OR REPLACE, a row
                // already holding that id, or clashing on another unique constraint, is deleted
                // and replaced. Example: with rows 1 and 2 present, inserting id 0 adds a new row,
                // while inserting id 2 overwrites row 2.
                return "INSERT OR REPLACE INTO `identity_table` (`id`,`name`,`status`,`detail`,`code_uri`,`identity_provider`,`identity_object`,`identity_provider_id`,`identity_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // The adapter calls this once per entity. All nine positions are bound on every call,
            // so no value from the previous entity carries over.
            @Override
            public void bind(SupportSQLiteStatement statement, Identity entity) {
                // Position 1 always receives the id as a long. A 0 here is the value the nullif in
                // the SQL replaces.
                statement.bindLong(1, entity.getId());
                // Columns 2 to 5 are nullable text. A null field is bound as SQL NULL and anything
                // else as its string, so the readers' isNull checks give the same null back.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getDetail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDetail());
                }
                if (entity.getCodeUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCodeUri());
                }
                final String _tmp;
                // The provider goes through the shared converter and is bound with bindString,
                // with no null branch of the kind columns 2 to 5 have. The stored text is exactly
                // what fromIdentityProvider returns.
                _tmp = identityTypeConverters.fromIdentityProvider(entity.getIdentityProvider());
                statement.bindString(6, _tmp);
                final String _tmp_1;
                // The identity object is stored the same way, as the string fromIdentityObject
                // produces. The readers pass that text back to toIdentityObject.
                _tmp_1 = identityTypeConverters.fromIdentityObject(entity.getIdentityObject());
                statement.bindString(7, _tmp_1);
                // Provider id and index are ints widened to long. This pair is what findByPair and
                // getIdentitiesByProviderId search on.
                statement.bindLong(8, entity.getIdentityProviderId());
                statement.bindLong(9, entity.getIdentityIndex());
            }
        };
        // Only the id of each entity is used here; all other fields are ignored.
        this.deletionAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
            @Override
            public String createQuery() {
                // An id that matches no row deletes nothing and raises no error.
                return "DELETE FROM `identity_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Identity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this one statement and throw. The row
                // is found by the id bound at position 10, and position 1 writes that same id
                // back, so the key stays unchanged. An Identity whose id is not in the table
                // updates zero rows without error.
                return "UPDATE OR ABORT `identity_table` SET `id` = ?,`name` = ?,`status` = ?,`detail` = ?,`code_uri` = ?,`identity_provider` = ?,`identity_object` = ?,`identity_provider_id` = ?,`identity_index` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Identity entity) {
                // Positions 1 to 9 must follow the order of the SET list in the SQL. They use the
                // same order and null handling as the insert bind above.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getDetail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDetail());
                }
                if (entity.getCodeUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCodeUri());
                }
                final String _tmp;
                _tmp = identityTypeConverters.fromIdentityProvider(entity.getIdentityProvider());
                statement.bindString(6, _tmp);
                final String _tmp_1;
                _tmp_1 = identityTypeConverters.fromIdentityObject(entity.getIdentityObject());
                statement.bindString(7, _tmp_1);
                statement.bindLong(8, entity.getIdentityProviderId());
                statement.bindLong(9, entity.getIdentityIndex());
                // Position 10 feeds the WHERE clause. It reads the same getter as position 1, so
                // SET id = ? always writes back the key it matched.
                statement.bindLong(10, entity.getId());
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of identity_table is removed.
                final String _query = "DELETE FROM identity_table";
                return _query;
            }
        };
    }

    @Override
    public Object getPendingIdentities(Continuation<? super List<Identity>> continuation) {
        // Only rows whose status is exactly 'pending' are returned, in ascending id order; a NULL
        // status never matches. Example: rows 3 'pending', 1 'done' and 2 'pending' give the list
        // [2, 3].
        final String _sql = "SELECT * FROM identity_table where status ='pending' ORDER BY id ASC";
        // The second argument is the number of placeholders, zero here. The query comes from a
        // shared pool and must be handed back exactly once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // With inTransaction false, the read runs without a transaction. The returned Object is
        // either the finished list or the coroutine suspension marker, as with any Kotlin suspend
        // call made from Java.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Identity>>() {
            @Override
            @NonNull
            public List<Identity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    // Column positions are looked up once by name, before the loop. A missing
                    // column throws IllegalArgumentException instead of reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    // The list is presized to the row count. A result with no rows gives an empty
                    // list, never null.
                    final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Identity _item;
                        final int _tmpId;
                        // The id is read as an int to fit the Identity constructor. Unlike the
                        // text columns, the id and the two trailing int columns are read with no
                        // isNull check.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        // A NULL provider column passes null into toIdentityProvider. What a
                        // missing provider becomes is therefore up to the converter.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        // The converter's result goes straight into the Identity with no further
                        // check. The object column follows the same path through toIdentityObject.
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        // The constructor arguments follow the table's column order: id, name,
                        // status, detail, code URI, provider, object, provider id, index.
                        _item = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is returned to the pool. Because this
                    // is a finally block, both steps run even when a column lookup or a converter
                    // throws.
                    _cursor.close();
                    // After release the pooled query may be handed to another caller, so nothing
                    // may touch _statement past this point.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdentitiesByProviderId(final int providerId,
            Continuation<? super List<Identity>> continuation) {
        // Every identity whose identity_provider_id equals the argument is returned. The SQL sets
        // no order, and a provider id with no rows gives an empty list.
        final String _sql = "SELECT * FROM identity_table WHERE identity_provider_id = ?";
        // One placeholder, filled at index 1, because SQLite bind positions start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int widens to long for binding. The value is bound before the callable is scheduled,
        // so each call carries its own argument in its own pooled query.
        _statement.bindLong(_argIndex, providerId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Identity>>() {
            @Override
            @NonNull
            public List<Identity> call() throws Exception {
                // From here on the row mapping is the same as in getPendingIdentities. A change to
                // the columns has to be repeated in every reader.
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    // Capacity equals the number of rows for this provider.
                    final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Identity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        // Every row here matched the filter, so this field always equals the
                        // providerId argument.
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        _item = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByPair(final int providerId, final int identityIndex,
            Continuation<? super Identity> continuation) {
        // Finds the identity at one index under one provider. If several rows share the pair, only
        // the first is mapped below, and without ORDER BY the query does not fix which row that
        // is.
        final String _sql = "SELECT * FROM identity_table WHERE identity_provider_id = ? AND identity_index = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // providerId goes to the first placeholder and identityIndex to the second, matching the
        // order of the two conditions in the SQL.
        _statement.bindLong(_argIndex, providerId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, identityIndex);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Identity>() {
            @Override
            @Nullable
            public Identity call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    final Identity _result;
                    // moveToFirst is false for an empty result, so no match yields null rather
                    // than an exception. That is why call is marked @Nullable.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        // Example: for providerId 4 and identityIndex 0, a row with
                        // identity_provider_id 4 and identity_index 0 comes back with 4 and 0 as
                        // the last two constructor arguments.
                        _result = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                    } else {
                        // The continuation resumes with this null when no row has the pair.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(final int id, Continuation<? super Identity> continuation) {
        // Rows are matched on the same id column that the update and delete statements use, and
        // only the first row is mapped.
        final String _sql = "SELECT * FROM identity_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id widens to long, matching the bindLong used for ids in the write adapters.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Identity>() {
            @Override
            @Nullable
            public Identity call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    final Identity _result;
                    // An id with no row gives null, not an exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        _result = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDoneIdentities(Continuation<? super List<Identity>> continuation) {
        // Same as getPendingIdentities but with status 'done'. These are exactly the
        // non-NULL-status rows that countNotDoneIdentities leaves out. Example: rows 1 'done', 2
        // 'pending' and 3 'done' give [1, 3].
        final String _sql = "SELECT * FROM identity_table where status='done' ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Identity>>() {
            @Override
            @NonNull
            public List<Identity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    // Rows arrive in ascending id and the ArrayList keeps insertion order, so the
                    // list keeps that order.
                    final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Identity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        _item = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The finally block runs on both return and throw, so the pooled query goes
                    // back to the pool even when mapping fails.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdentities(Continuation<? super List<Identity>> continuation) {
        // Returns all rows in ascending id order. It uses the same SQL as observeAll but reads
        // once instead of observing.
        final String _sql = "SELECT * FROM identity_table ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Identity>>() {
            @Override
            @NonNull
            public List<Identity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Identity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        // Each row yields a new Identity, so two calls return separate objects for
                        // the same stored row.
                        _item = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countNotDoneIdentities(Continuation<? super Integer> continuation) {
        // Counts rows whose status is not 'done'. For a NULL status the comparison yields NULL
        // rather than true, so such rows are not counted. Example: statuses 'pending', NULL and
        // NULL give 1.
        final String _sql = "SELECT count(*) FROM identity_table where status != 'done'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                // The aggregate query returns a single row, and its only column sits at index 0.
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // getInt reads the count and autoboxes it into the Integer that the
                            // continuation receives.
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countDoneOrPendingIdentities(Continuation<? super Integer> continuation) {
        // Only the two exact strings are counted, so any other status and NULL are left out. With
        // statuses 'done', 'pending', 'error' and NULL this gives 2, the same total as
        // countNotDoneIdentities for those rows but from a different pair.
        final String _sql = "SELECT count(*) FROM identity_table where status='done' OR status ='pending'";
        // Both status values are written into the SQL text, so the pooled query is acquired with
        // zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final Integer _result;
                    // The count is read from column 0 of the first row, as in
                    // countNotDoneIdentities.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        // COUNT(id) skips rows whose id is NULL, while COUNT(*) counts every row. When every row
        // has an id, both give the table's row count.
        final String _sql = "SELECT COUNT(id) FROM identity_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // The total comes back as an int.
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Identity identity, Continuation<? super Unit> continuation) {
        // With the flag set to true, CoroutinesRoom runs the callable through the database's
        // transaction dispatcher. The body also opens its own transaction, so the delete commits
        // or rolls back as one unit.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handle binds the entity's id and runs the DELETE once. The affected-row
                    // count it returns is discarded here, so deleting a missing id passes
                    // silently.
                    deletionAdapterOfIdentity.handle(identity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() is in finally, so it runs whether or not the write throws. setTransactionSuccessful() is
                    // reached only when the write returned normally.
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Identity[] identities,
            Continuation<? super Unit> continuation) {
        // All entities are written in one transaction. If any update throws, for example on an OR
        // ABORT conflict, the updates already applied from earlier in the array are rolled back
        // too.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per array element, in array order. An
                    // empty array runs nothing and the transaction still commits.
                    updateAdapterOfIdentity.handleMultiple(identities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // A throw from handleMultiple skips setTransactionSuccessful() but still reaches endTransaction().
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAllReturningIds(final Identity[] identities,
            Continuation<? super List<Long>> continuation) {
        // Inserts the whole array in one transaction and returns the row ids in array order.
        // Example: two identities with id 0 inserted into an empty table return [1, 2] when id is
        // an integer primary key.
        return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                db.beginTransaction();
                try {
                    // The ids are returned only after setTransactionSuccessful() has run. A throw from the insert
                    // propagates and skips the return.
                    List<Long> _result = insertionAdapterOfIdentity.insertAndReturnIdsList(identities);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // If the insert threw, the transaction ends without being marked successful,
                    // and every row written by this call is rolled back.
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before the try. It is handed back in finally after
                // endTransaction(), so it is released exactly once, even on failure.
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
                db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, which is discarded.
                    // On an already empty table nothing is removed and the transaction still
                    // commits.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Releasing comes after endTransaction() so the statement stays held until the write has
                    // finished.
                    preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Identity>> observeAll() {
        // Same SQL as getIdentities, but the result is delivered as LiveData that reruns the
        // query.
        final String _sql = "SELECT * FROM identity_table ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker watches identity_table. While the LiveData is active, it reruns
        // call() after each committed change to that table. The false argument means a rerun is
        // not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[] {"identity_table"}, false, new Callable<List<Identity>>() {
            @Override
            @NonNull
            public List<Identity> call() throws Exception {
                // No CancellationSignal is passed here. Each rerun opens a new cursor on the same
                // pooled query, and the finally block below closes only that cursor.
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    // The list is rebuilt on every refresh, so observers receive a new list object
                    // each time rather than an edited one.
                    final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Identity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        _item = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every refresh, so it is only released once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getDefaultNamedIdentities(Continuation<? super List<Identity>> continuation) {
        // Matches rows whose name is exactly 'default', in ascending id order. Rows stored with a
        // NULL name, which the insert adapter writes when getName() is null, never match. Example:
        // names 'default', NULL and 'default' on ids 1, 2 and 3 give [1, 3].
        final String _sql = "SELECT * FROM identity_table where name = 'default' ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Identity>>() {
            @Override
            @NonNull
            public List<Identity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
                    final int _cursorIndexOfCodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "code_uri");
                    final int _cursorIndexOfIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider");
                    final int _cursorIndexOfIdentityObject = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_object");
                    final int _cursorIndexOfIdentityProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_provider_id");
                    final int _cursorIndexOfIdentityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_index");
                    // An empty list, not null, means no row has that name.
                    final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Identity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpDetail;
                        if (_cursor.isNull(_cursorIndexOfDetail)) {
                            _tmpDetail = null;
                        } else {
                            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                        }
                        final String _tmpCodeUri;
                        if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                            _tmpCodeUri = null;
                        } else {
                            _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                        }
                        final IdentityProvider _tmpIdentityProvider;
                        _tmpIdentityProvider = identityTypeConverters.toIdentityProvider(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                        }
                        final IdentityObject _tmpIdentityObject;
                        _tmpIdentityObject = identityTypeConverters.toIdentityObject(_tmp_1);
                        final int _tmpIdentityProviderId;
                        _tmpIdentityProviderId = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                        final int _tmpIdentityIndex;
                        _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                        _item = new Identity(_tmpId,_tmpName,_tmpStatus,_tmpDetail,_tmpCodeUri,_tmpIdentityProvider,_tmpIdentityObject,_tmpIdentityProviderId,_tmpIdentityIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, the same order every
                    // coroutine reader uses. The query returns to the pool whether the callable
                    // returned or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
