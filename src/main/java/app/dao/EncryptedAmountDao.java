/*
 * Declares data access for encrypted amounts: two operations take a trailing continuation, while
 * getAll returns its list directly and takes none.
 */
package app.dao;

import com.quadelin.wallet.data.room.EncryptedAmount;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EncryptedAmountDao {
    Object insertAll(EncryptedAmount[] amounts, Continuation<? super Unit> continuation);

    Object findByKey(String key, Continuation<? super EncryptedAmount> continuation);

    List<EncryptedAmount> getAll();
}
