/*
 * Implements recipient storage with Room over recipient_table, whose columns are id, name and
 * address. The constructor builds reusable insert, delete, update and delete-all statements once.
 * Each suspending write runs them through CoroutinesRoom.execute inside an explicit begin,
 * mark-successful, end transaction. Reads map cursor rows to Recipient objects after looking up
 * column positions by name. insert differs: it hands RecipientInsertIfAbsent to withTransaction,
 * and that class calls back into the blocking findByAddressAndName and then insertAll.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadelin.wallet.data.room.Recipient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipientDaoImpl implements RecipientDao {
    // Database used by every statement and query here; getDatabase also hands it out.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Recipient> __insertionAdapterOfRecipient;
    private final EntityDeletionOrUpdateAdapter<Recipient> __deletionAdapterOfRecipient;
    private final EntityDeletionOrUpdateAdapter<Recipient> __updateAdapterOfRecipient;
    // Single DELETE statement shared by deleteAll; it is acquired before each use and released
    // afterwards so the compiled statement can be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecipientDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecipient = new EntityInsertionAdapter<Recipient>(__db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it is stored, e.g. a Recipient
                // with id 0 is written with a NULL id while id 7 is written as 7. OR REPLACE makes
                // a row that clashes on a unique constraint get replaced instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `recipient_table` (`id`,`name`,`address`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Recipient recipient) {
                // Slots follow the column list: 1 id, 2 name, 3 address; a null name or address
                // goes through bindNull so the column stores SQL NULL.
                statement.bindLong(1, recipient.getId());
                if (recipient.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, recipient.getName());
                }
                if (recipient.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, recipient.getAddress());
                }
            }
        };
        this.__deletionAdapterOfRecipient = new EntityDeletionOrUpdateAdapter<Recipient>(__db) {

            @Override
            public String createQuery() {
                // Rows are matched on id alone, so the name and address of the passed Recipient
                // play no part in the delete.
                return "DELETE FROM `recipient_table` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Recipient recipient) {
                statement.bindLong(1, recipient.getId());
            }
        };
        this.__updateAdapterOfRecipient = new EntityDeletionOrUpdateAdapter<Recipient>(__db) {

            @Override
            public String createQuery() {
                // The same id is bound to the SET slot 1 and the WHERE slot 4, so the row keeps
                // its key while name and address are overwritten; OR REPLACE settles a
                // unique-constraint clash by removing the conflicting row.
                return "UPDATE OR REPLACE `recipient_table` SET `id` = ?,`name` = ?,`address` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Recipient recipient) {
                statement.bindLong(1, recipient.getId());
                if (recipient.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, recipient.getName());
                }
                if (recipient.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, recipient.getAddress());
                }
                statement.bindLong(4, recipient.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM recipient_table";
            }
        };
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // The true flag marks the work as transactional, so Room runs it on its transaction
        // dispatcher; the callable still opens and closes its own transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in finally
                // after endTransaction, so it goes back for reuse even when executeUpdateDelete
                // throws.
                SupportSQLiteStatement statement = RecipientDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                RecipientDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Unless setTransactionSuccessful runs, endTransaction rolls the delete back;
                    // an exception skips this line and so undoes the change.
                    RecipientDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipientDaoImpl.this.__db.endTransaction();
                    RecipientDaoImpl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Recipient>> observeAll() {
        // The query has no arguments, hence the 0; rows come sorted by name ascending, and SQLite
        // sorts NULL names first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recipient_table ORDER BY name ASC", 0);
        // The LiveData re-runs the callable whenever a write invalidates recipient_table, so the
        // query object must stay usable across runs; false means the read is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"recipient_table"}, false, new Callable<List<Recipient>>() {

            @Override
            public List<Recipient> call() throws Exception {
                String address;
                Cursor cursor = DBUtil.query(RecipientDaoImpl.this.__db, statement, false);
                try {
                    // Column positions are found once, before the loop; getColumnIndexOrThrow
                    // throws if a column is missing from the result.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read as a plain int with no null check, while name and address
                        // become null when their column holds NULL.
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(addressIndex)) {
                            address = null;
                        } else {
                            address = cursor.getString(addressIndex);
                        }
                        arrayList.add(new Recipient(id, name, address));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally even if mapping a row throws; the query is
                    // not released here because later refreshes reuse it.
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // The query is released only when this callable is garbage-collected, since every
                // refresh of the LiveData shares it.
                statement.release();
            }
        });
    }

    @Override
    public Object insert(final Recipient recipient, final Continuation<? super Unit> continuation) {
        // withTransaction runs the existence check and the possible insert in one transaction, so
        // the two commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, new RecipientInsertIfAbsent(this, recipient), continuation);
    }

    @Override
    public Object delete(final Recipient recipient, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                RecipientDaoImpl.this.__db.beginTransaction();
                try {
                    // handle returns the number of rows removed, but the count is dropped, so
                    // deleting a recipient that is not stored passes silently.
                    RecipientDaoImpl.this.__deletionAdapterOfRecipient.handle(recipient);
                    RecipientDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipientDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Recipient[] recipients, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                RecipientDaoImpl.this.__db.beginTransaction();
                try {
                    // handleMultiple binds and runs the update once for each array element in this
                    // one transaction, so all updates commit or, if one throws, none do; an empty
                    // array changes nothing.
                    RecipientDaoImpl.this.__updateAdapterOfRecipient.handleMultiple(recipients);
                    RecipientDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipientDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final Recipient[] recipients, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                RecipientDaoImpl.this.__db.beginTransaction();
                try {
                    // Every element goes through the same OR REPLACE insert; an exception on any
                    // element rolls back the whole batch.
                    RecipientDaoImpl.this.__insertionAdapterOfRecipient.insert(recipients);
                    RecipientDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipientDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<Recipient>> continuation) {
        // Same query as observeAll, but acquired on each call and released in the callable's
        // finally, since this one-shot read runs only once.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recipient_table ORDER BY name ASC", 0);
        // false means no transaction wrapper; the CancellationSignal lets a cancelled coroutine
        // abort the query while it runs.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Recipient>>() {

            @Override
            public List<Recipient> call() throws Exception {
                String address;
                Cursor cursor = DBUtil.query(RecipientDaoImpl.this.__db, statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(addressIndex)) {
                            address = null;
                        } else {
                            address = cursor.getString(addressIndex);
                        }
                        arrayList.add(new Recipient(id, name, address));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByAddress(final String address, final Continuation<? super Recipient> continuation) {
        // The argument is bound now, before the callable runs; a null address binds NULL, and
        // since address = NULL is never true in SQL, that lookup yields null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recipient_table WHERE address = ?", 1);
        if (address == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, address);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Recipient>() {

            @Override
            public Recipient call() throws Exception {
                String address;
                Cursor cursor = DBUtil.query(RecipientDaoImpl.this.__db, statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    // moveToFirst maps only the first matching row, so other recipients sharing
                    // the address are ignored, and no match returns null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(addressIndex)) {
                            address = null;
                        } else {
                            address = cursor.getString(addressIndex);
                        }
                        return new Recipient(id, name, address);
                    }
                    return null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    // These static accessors hand the private database, adapters and shared statement to other
    // code; each returns the single instance built in the constructor.
    public static RoomDatabase getDatabase(RecipientDaoImpl dao) {
        return dao.__db;

    }

    public static EntityInsertionAdapter<Recipient> getInsertionAdapter(RecipientDaoImpl dao) {
        return dao.__insertionAdapterOfRecipient;
    }

    public static EntityDeletionOrUpdateAdapter<Recipient> getDeletionAdapter(RecipientDaoImpl dao) {
        return dao.__deletionAdapterOfRecipient;
    }

    public static EntityDeletionOrUpdateAdapter<Recipient> getUpdateAdapter(RecipientDaoImpl dao) {
        return dao.__updateAdapterOfRecipient;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(RecipientDaoImpl dao) {
        return dao.__preparedStmtOfDeleteAll;
    }

    // Blocking lookup run on the calling thread; the parameters come name first, but the SQL binds
    // address to slot 1 and name to slot 2, e.g. ("n1", "a1") binds a1 then n1. A null for either
    // argument matches no row, because an SQL comparison with NULL is never true.
    public final Recipient findByAddressAndName(String name, String address) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recipient_table WHERE address = ? AND name = ?", 2);
        if (address == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, address);
        }
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        // Room guard that stops this blocking query from running in a coroutine context inherited
        // from a suspending transaction on a thread that does not hold it.
        this.__db.assertNotSuspendingTransaction();
        Recipient recipient = null;
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String foundName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String foundAddress = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                recipient = new Recipient(id, foundName, foundAddress);
            }
            // Stays null when no row matches; only the first match is mapped.
            return recipient;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
