/*
 * Room access to encrypted_amount_table, keyed by encryptedkey. insertAll and findByKey are
 * suspending calls: they go through CoroutinesRoom.execute and return either their value or a
 * suspension marker, and ResultContinuation.call can drive them from Java. getAll is blocking and
 * runs on the caller's thread. Every read turns cursor rows into EncryptedAmount objects through
 * the shared read helper. A null amount is kept as null both when writing and when reading.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadelin.wallet.data.room.EncryptedAmount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * encrypted_amount_table access: one row per key, a stored key is replaced.
 */
public final class EncryptedAmountDaoImpl implements EncryptedAmountDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EncryptedAmount> __insertionAdapterOfEncryptedAmount;

    public EncryptedAmountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter's statement has two placeholders, and bind fills them in column order.
        // Because the SQL is INSERT OR REPLACE, inserting a key that is already stored overwrites
        // that row's amount instead of failing.
        this.__insertionAdapterOfEncryptedAmount = new EntityInsertionAdapter<EncryptedAmount>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `encrypted_amount_table` (`encryptedkey`,`amount`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final EncryptedAmount entity) {
                // The key is bound with bindString and no null check, so an entity with a null
                // encryptedkey cannot be inserted.
                statement.bindString(1, entity.getEncryptedkey());
                if (entity.getAmount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAmount());
                }
            }
        };
    }

    @Override
    public Object insertAll(final EncryptedAmount[] amounts, final Continuation<? super Unit> continuation) {
        // The second argument, true, asks Room to run the block in a transaction context. The
        // result is either Unit or the coroutine suspension marker, which a caller such as
        // ResultContinuation.call has to handle.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // An explicit transaction makes the whole array all-or-nothing. If one row fails,
                // setTransactionSuccessful is never reached, and endTransaction rolls back the
                // rows already inserted.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEncryptedAmount.insert(amounts);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByKey(final String key, final Continuation<? super EncryptedAmount> continuation) {
        // The statement is acquired and bound before the work runs. It is released inside the
        // Callable's finally block, after the cursor is closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM encrypted_amount_table WHERE encryptedkey = ?", 1);
        statement.bindString(1, key);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<EncryptedAmount>() {
            @Override
            public EncryptedAmount call() throws Exception {
                final Cursor cursor = DBUtil.query(__db, statement, false);
                try {
                    final List<EncryptedAmount> rows = read(cursor);
                    // When no row matches, the result is null. Because the key is the row key,
                    // more than one match is not expected, and only the first row is returned.
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<EncryptedAmount> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM encrypted_amount_table", 0);
        // This fails fast if it is called from inside a suspending Room transaction, where a
        // blocking query on this thread could deadlock.
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false);
        try {
            return read(cursor);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private static List<EncryptedAmount> read(Cursor cursor) {
        // The column indices are looked up once per cursor. A missing column throws here, before
        // any row is read.
        final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedkey");
        final int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        // getCount is used only to presize the list. A cursor with no rows yields an empty list,
        // never null.
        final List<EncryptedAmount> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // A SQL NULL in the amount column becomes a null amount, which matches how bind writes
            // a null amount.
            result.add(new EncryptedAmount(cursor.getString(keyIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex)));
        }
        return result;
    }
}
