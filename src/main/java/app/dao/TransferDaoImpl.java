/*
 * Maps Transfer objects to and from rows of transfer_table in a Room database, offering suspending
 * insert, update, delete and clear operations plus three reads, one of them observable as
 * LiveData. Each write runs inside its own database transaction through CoroutinesRoom.execute, so
 * a batch is either committed as a whole or rolled back. Writes go through statement adapters
 * built once in the constructor, which bind the Transfer properties in a fixed column order. Reads
 * rebuild Transfer objects by finding columns by name and turning status, outcome, transaction
 * type and nonce back from their stored integer or text form. The converter fields are held per
 * DAO instance and shared by the adapters and the read paths.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadelin.wallet.App;
import com.quadelin.wallet.data.model.AccountNonce;
import com.quadelin.wallet.data.model.TransactionOutcome;
import com.quadelin.wallet.data.model.TransactionStatus;
import com.quadelin.wallet.data.model.TransactionType;
import com.quadelin.wallet.data.room.Transfer;

import converters.GlobalTypeConverters;
import converters.TransactionTypeConverters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state after construction; every field is final and set once, so one instance
 * can serve concurrent callers as far as the Room adapters and statements it wraps allow.
 */
public final class TransferDaoImpl implements TransferDao {
    /**
     * Turns TransactionStatus into the integer stored in transaction_status and back, and turns
     * the stored outcome integer back into a TransactionOutcome when rows are read.
     */
    private final GlobalTypeConverters globalTypeConverters = new GlobalTypeConverters();

    /**
     * Used only on the read side to parse the stored text of the transactionType and nonce
     * columns; the write side serialises those two values with the application's Gson instance
     * instead.
     */
    private final TransactionTypeConverters transactionTypeConverters = new TransactionTypeConverters();


    /**
     * The database every adapter, shared statement and query in this class is bound to; it is also
     * used to open and close the transactions around each write.
     */
    private final RoomDatabase database;
    /**
     * Prepared once and reused for every insertAll call; its SQL replaces any existing row that
     * clashes on a key.
     */
    private final EntityInsertionAdapter<Transfer> insertionAdapterOfTransfer;
    private final EntityDeletionOrUpdateAdapter<Transfer> deletionAdapterOfTransfer;
    private final EntityDeletionOrUpdateAdapter<Transfer> updateAdapterOfTransfer;
    /**
     * Reusable compiled statement for clearing the whole table; callers must pair each acquire
     * with a release so the statement can be handed out again.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * Only builds the adapters; no SQL is run here, so constructing the DAO is cheap and does not
     * touch the table.
     */
    public TransferDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfTransfer = new EntityInsertionAdapter<Transfer>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so for an integer primary key SQLite
                // assigns a fresh key: a Transfer with id 0 gets a new row, while id 7 writes row
                // 7, and OR REPLACE first removes any existing row 7 that would conflict.
                return "INSERT OR REPLACE INTO `transfer_table` (`id`,`account_id`,`amount`,`cost`,`from_address`,`to_address`,`expiry`,`memo`,`created_at`,`submission_id`,`transaction_status`,`outcome`,`transactionType`,`newSelfEncryptedAmount`,`newStartIndex`,`nonce`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Transfer value) {
                // Bind positions 1 to 16 must follow the column list in createQuery exactly;
                // adding or reordering a column means changing the SQL and every bind index
                // together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                stmt.bindLong(3, value.getAmount());
                stmt.bindLong(4, value.getCost());
                // Nullable text columns get an explicit bindNull, because bindString does not
                // accept a null value.
                if (value.getFromAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFromAddress());
                }
                if (value.getToAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getToAddress());
                }
                stmt.bindLong(7, value.getExpiry());
                if (value.getMemo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMemo());
                }
                stmt.bindLong(9, value.getCreatedAt());
                if (value.getSubmissionId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSubmissionId());
                }
                // Status is stored as the integer chosen by the converter, so the read path must
                // use the matching toTransactionStatus to get the same enum back.
                stmt.bindLong(11, globalTypeConverters.fromTransactionStatus(value.getTransactionStatus()));
                // Outcome is stored as its code; getOutcome must not be null here or the call
                // fails before the row is written.
                stmt.bindLong(12, value.getOutcome().getCode());
                // The transaction type is stored as JSON text from the application's shared Gson,
                // which requires App's core to be initialised before any insert runs.
                stmt.bindString(13, App.Companion.getCore().gson.toJson(value.getTransactionType()));
                if (value.getNewSelfEncryptedAmount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNewSelfEncryptedAmount());
                }
                // The start index is a plain integer column, so no null handling is needed.
                stmt.bindLong(15, value.getNewStartIndex());
                // The nonce is also stored as JSON text; Gson turns a null nonce into the text
                // null rather than a SQL NULL, so this column is never NULL after an insert.
                stmt.bindString(16, App.Companion.getCore().gson.toJson(value.getNonce()));
            }
        };
        // Deletion matches on the id alone; every other property of the passed Transfer is
        // ignored.
        this.deletionAdapterOfTransfer = new EntityDeletionOrUpdateAdapter<Transfer>(database) {
            @Override
            public String createQuery() {
                // A Transfer whose id has no row simply deletes nothing; it is not an error.
                return "DELETE FROM `transfer_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Transfer value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter writing every column of a row found by id; the id is bound twice, once as
        // a new value and once in the WHERE clause.
        this.updateAdapterOfTransfer = new EntityDeletionOrUpdateAdapter<Transfer>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a uniqueness conflict caused by the new values removes the
                // other conflicting row instead of failing; a Transfer whose id matches no row
                // changes nothing.
                return "UPDATE OR REPLACE `transfer_table` SET `id` = ?,`account_id` = ?,`amount` = ?,`cost` = ?,`from_address` = ?,`to_address` = ?,`expiry` = ?,`memo` = ?,`created_at` = ?,`submission_id` = ?,`transaction_status` = ?,`outcome` = ?,`transactionType` = ?,`newSelfEncryptedAmount` = ?,`newStartIndex` = ?,`nonce` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Transfer value) {
                // Positions 1 to 16 repeat the insert binding, so both bind methods have to be
                // changed in step when the schema changes.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                stmt.bindLong(3, value.getAmount());
                stmt.bindLong(4, value.getCost());
                if (value.getFromAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFromAddress());
                }
                if (value.getToAddress() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getToAddress());
                }
                stmt.bindLong(7, value.getExpiry());
                if (value.getMemo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMemo());
                }
                stmt.bindLong(9, value.getCreatedAt());
                if (value.getSubmissionId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSubmissionId());
                }
                // Status, outcome, type and nonce are encoded exactly as in the insert adapter, so
                // rows written either way read back the same.
                stmt.bindLong(11, globalTypeConverters.fromTransactionStatus(value.getTransactionStatus()));
                stmt.bindLong(12, value.getOutcome().getCode());
                stmt.bindString(13, App.Companion.getCore().gson.toJson(value.getTransactionType()));
                if (value.getNewSelfEncryptedAmount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNewSelfEncryptedAmount());
                }
                stmt.bindLong(15, value.getNewStartIndex());
                stmt.bindString(16, App.Companion.getCore().gson.toJson(value.getNonce()));
                // Position 17 fills the WHERE id = ? clause; with the same id bound at position 1
                // the row keeps its key, for example id 12 gives SET id = 12 ... WHERE id = 12.
                stmt.bindLong(17, value.getId());
            }
        };
        // Shared statement for clearing the table; it has no parameters, so it can be reused as is
        // between calls.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM transfer_table";
            }
        };
    }

    /**
     * Suspends until every row of transfer_table is removed; the returned Object follows Kotlin's
     * continuation convention and is either a suspension marker or Unit.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the block on its transaction executor, so it does not run
        // on the caller's thread.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquiring before beginTransaction lets the finally block release the statement
                // even if starting the transaction or the delete fails.
                final SupportSQLiteStatement stmt = preparedStmtOfDeleteAll.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // Only marking success commits the delete; if executeUpdateDelete throws, this
                    // line is skipped and endTransaction rolls the table back unchanged.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs before the statement is released, so the statement is
                    // not given back to the pool while the transaction is still open.
                    database.endTransaction();
                    preparedStmtOfDeleteAll.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns LiveData that reruns the query whenever Room's invalidation tracker reports a change
     * to transfer_table, delivering the full list newest first.
     */
    @Override
    public LiveData<List<Transfer>> observeAll() {
        // Sorting by created_at DESC puts the newest transfer first; rows with equal created_at
        // come back in no guaranteed order.
        final String _sql = "SELECT * FROM transfer_table ORDER BY created_at DESC";
        // The query is acquired once and reused for every refresh of the LiveData, which is why it
        // is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs each refresh outside a transaction; the table name array is what
        // ties refreshes to writes on transfer_table.
        return database.getInvalidationTracker().createLiveData(new String[]{"transfer_table"}, false, new Callable<List<Transfer>>() {
            @Override
            public List<Transfer> call() throws Exception {
                // Passing false skips copying the cursor into memory; the rows are read straight
                // from it in the loop below.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Column positions are looked up by name once per query rather than once per
                    // row; a missing column throws, which surfaces a schema mismatch at the first
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "from_address");
                    final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "to_address");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome");
                    final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfNewSelfEncryptedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "newSelfEncryptedAmount");
                    final int _cursorIndexOfNewStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "newStartIndex");
                    final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
                    // Presizing with the cursor count avoids growing the list; an empty table
                    // yields an empty list, never null.
                    final List<Transfer> _result = new ArrayList<Transfer>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Transfer _item;
                        final int _tmpId;
                        // Non-null integer columns are read directly; Android's cursor gives 0 for
                        // a NULL there, so no null check is made for them.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        final long _tmpAmount;
                        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                        final long _tmpCost;
                        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
                        final String _tmpFromAddress;
                        // Nullable text columns are checked with isNull first, so a SQL NULL
                        // becomes a Java null rather than an empty or bogus string.
                        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
                            _tmpFromAddress = null;
                        } else {
                            _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                        }
                        final String _tmpToAddress;
                        if (_cursor.isNull(_cursorIndexOfToAddress)) {
                            _tmpToAddress = null;
                        } else {
                            _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
                        }
                        final long _tmpExpiry;
                        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpStatus;
                        final int _tmp;
                        // The stored status integer is mapped back through the same converter that
                        // encoded it on write.
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = globalTypeConverters.toTransactionStatus(_tmp);
                        final TransactionOutcome _tmpOutcome;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOutcome);
                        // Outcome is decoded by the global converter from the integer code written
                        // by the adapters.
                        _tmpOutcome = globalTypeConverters.toTransactionOutcome(_tmp_1);
                        final TransactionType _tmpTransferType;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTransferType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTransferType);
                        }
                        // The stored JSON text, or null, is parsed by the transaction type
                        // converter; what it returns for null depends on that converter.
                        _tmpTransferType = transactionTypeConverters.toTransactionType(_tmp_2);
                        final String _tmpNewSelfEncryptedAmount;
                        if (_cursor.isNull(_cursorIndexOfNewSelfEncryptedAmount)) {
                            _tmpNewSelfEncryptedAmount = null;
                        } else {
                            _tmpNewSelfEncryptedAmount = _cursor.getString(_cursorIndexOfNewSelfEncryptedAmount);
                        }
                        final int _tmpNewStartIndex;
                        _tmpNewStartIndex = _cursor.getInt(_cursorIndexOfNewStartIndex);
                        final AccountNonce _tmpNonce;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNonce)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNonce);
                        }
                        // The nonce text is parsed the same way, by the transaction type converter
                        // rather than by Gson directly.
                        _tmpNonce = transactionTypeConverters.toAccountNonce(_tmp_3);
                        // Constructor arguments follow the Transfer field order; if Transfer's
                        // parameters change, all three read paths need the same edit.
                        _item = new Transfer(_tmpId,_tmpAccountId,_tmpAmount,_tmpCost,_tmpFromAddress,_tmpToAddress,_tmpExpiry,_tmpMemo,_tmpCreatedAt,_tmpSubmissionId,_tmpStatus,_tmpOutcome,_tmpTransferType,_tmpNewSelfEncryptedAmount,_tmpNewStartIndex,_tmpNonce);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a column lookup or a
                    // converter throws midway through the rows.
                    _cursor.close();
                }
            }

            // The shared query is released only when the callable itself is finalised, because
            // every invalidation reruns it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspends while inserting the whole array in one transaction; rows whose id is 0 get new keys
     * and rows with an existing id replace the stored row.
     */
    @Override
    public Object insertAll(final Transfer[] transfers, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction around the whole array means either every Transfer is stored or,
                // if one bind or insert throws, none are.
                database.beginTransaction();
                try {
                    // The adapter inserts the array element by element with the same prepared
                    // statement; an empty array commits an empty transaction.
                    insertionAdapterOfTransfer.insert(transfers);
                    // Reached only after every row is inserted; without it endTransaction would
                    // roll the whole batch back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspends while every passed Transfer is written over the row with its id, inside one
     * transaction; the count of changed rows is not returned.
     */
    @Override
    public Object update(final Transfer[] transfers, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple binds and runs the update once per element, so ids that match
                    // no row are skipped silently while the rest still apply.
                    updateAdapterOfTransfer.handleMultiple(transfers);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspends while deleting, inside one transaction, each row whose id matches a passed
     * Transfer.
     */
    @Override
    public Object delete(final Transfer[] transfers, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // As with update, a Transfer whose id is absent is skipped, and a failure on
                    // any element rolls back all deletions in the batch.
                    deletionAdapterOfTransfer.handleMultiple(transfers);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * One-shot read of every transfer, newest first, delivered once when the suspending call
     * resumes rather than as a stream.
     */
    @Override
    public Object getAll(Continuation<? super List<Transfer>> continuation) {
        final String _sql = "SELECT * FROM transfer_table ORDER BY created_at DESC";
        // Zero arguments are bound; the statement is taken from Room's pool and must be released
        // exactly once after the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal goes to CoroutinesRoom.execute, which ties it to cancellation of the calling
        // coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs the read without wrapping it in a transaction on the transaction
        // executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Transfer>>() {
            @Override
            public List<Transfer> call() throws Exception {
                // Row mapping below matches observeAll, so the two reads return identical Transfer
                // objects for the same rows.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "from_address");
                    final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "to_address");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome");
                    final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfNewSelfEncryptedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "newSelfEncryptedAmount");
                    final int _cursorIndexOfNewStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "newStartIndex");
                    final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
                    final List<Transfer> _result = new ArrayList<Transfer>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Transfer _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        final long _tmpAmount;
                        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                        final long _tmpCost;
                        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
                        final String _tmpFromAddress;
                        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
                            _tmpFromAddress = null;
                        } else {
                            _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                        }
                        final String _tmpToAddress;
                        if (_cursor.isNull(_cursorIndexOfToAddress)) {
                            _tmpToAddress = null;
                        } else {
                            _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
                        }
                        final long _tmpExpiry;
                        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = globalTypeConverters.toTransactionStatus(_tmp);
                        final TransactionOutcome _tmpOutcome;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOutcome);
                        _tmpOutcome = globalTypeConverters.toTransactionOutcome(_tmp_1);
                        final TransactionType _tmpTransferType;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTransferType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTransferType);
                        }
                        _tmpTransferType = transactionTypeConverters.toTransactionType(_tmp_2);
                        final String _tmpNewSelfEncryptedAmount;
                        if (_cursor.isNull(_cursorIndexOfNewSelfEncryptedAmount)) {
                            _tmpNewSelfEncryptedAmount = null;
                        } else {
                            _tmpNewSelfEncryptedAmount = _cursor.getString(_cursorIndexOfNewSelfEncryptedAmount);
                        }
                        final int _tmpNewStartIndex;
                        _tmpNewStartIndex = _cursor.getInt(_cursorIndexOfNewStartIndex);
                        final AccountNonce _tmpNonce;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNonce)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNonce);
                        }
                        _tmpNonce = transactionTypeConverters.toAccountNonce(_tmp_3);
                        _item = new Transfer(_tmpId,_tmpAccountId,_tmpAmount,_tmpCost,_tmpFromAddress,_tmpToAddress,_tmpExpiry,_tmpMemo,_tmpCreatedAt,_tmpSubmissionId,_tmpStatus,_tmpOutcome,_tmpTransferType,_tmpNewSelfEncryptedAmount,_tmpNewStartIndex,_tmpNonce);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Unlike observeAll, the query is used once, so it is returned to the pool
                    // right after the cursor is closed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * One-shot read of the transfers whose account_id equals the given value, newest first; a
     * value that matches nothing gives an empty list.
     */
    @Override
    public Object getTransfersByAccountId(int accountIndex, Continuation<? super List<Transfer>> continuation) {
        final String _sql = "SELECT * FROM transfer_table WHERE account_id = ? ORDER BY created_at DESC";
        // The second argument reserves one bind slot, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The value is bound before the coroutine starts, so the query always uses the account
        // passed to this call, e.g. 3 gives WHERE account_id = 3.
        _statement.bindLong(_argIndex, accountIndex);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Transfer>>() {
            @Override
            public List<Transfer> call() throws Exception {
                // The query runs only on the database executor, after the calling coroutine has
                // handed off the callable.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "from_address");
                    final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "to_address");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome");
                    final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfNewSelfEncryptedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "newSelfEncryptedAmount");
                    final int _cursorIndexOfNewStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "newStartIndex");
                    final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
                    // The list keeps the cursor's created_at DESC order, which the loop never
                    // changes.
                    final List<Transfer> _result = new ArrayList<Transfer>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Transfer _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAccountId;
                        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        final long _tmpAmount;
                        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                        final long _tmpCost;
                        _tmpCost = _cursor.getLong(_cursorIndexOfCost);
                        final String _tmpFromAddress;
                        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
                            _tmpFromAddress = null;
                        } else {
                            _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
                        }
                        final String _tmpToAddress;
                        if (_cursor.isNull(_cursorIndexOfToAddress)) {
                            _tmpToAddress = null;
                        } else {
                            _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
                        }
                        final long _tmpExpiry;
                        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = globalTypeConverters.toTransactionStatus(_tmp);
                        final TransactionOutcome _tmpOutcome;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOutcome);
                        _tmpOutcome = globalTypeConverters.toTransactionOutcome(_tmp_1);
                        final TransactionType _tmpTransferType;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTransferType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTransferType);
                        }
                        _tmpTransferType = transactionTypeConverters.toTransactionType(_tmp_2);
                        final String _tmpNewSelfEncryptedAmount;
                        if (_cursor.isNull(_cursorIndexOfNewSelfEncryptedAmount)) {
                            _tmpNewSelfEncryptedAmount = null;
                        } else {
                            _tmpNewSelfEncryptedAmount = _cursor.getString(_cursorIndexOfNewSelfEncryptedAmount);
                        }
                        final int _tmpNewStartIndex;
                        _tmpNewStartIndex = _cursor.getInt(_cursorIndexOfNewStartIndex);
                        final AccountNonce _tmpNonce;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNonce)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNonce);
                        }
                        _tmpNonce = transactionTypeConverters.toAccountNonce(_tmp_3);
                        // Each row becomes a new Transfer object; nothing is cached, so two calls
                        // return separate lists even for unchanged rows.
                        _item = new Transfer(_tmpId,_tmpAccountId,_tmpAmount,_tmpCost,_tmpFromAddress,_tmpToAddress,_tmpExpiry,_tmpMemo,_tmpCreatedAt,_tmpSubmissionId,_tmpStatus,_tmpOutcome,_tmpTransferType,_tmpNewSelfEncryptedAmount,_tmpNewStartIndex,_tmpNonce);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor before releasing the statement keeps the pooled statement
                    // from being reused while the cursor still reads from it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
