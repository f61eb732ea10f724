/*
 * Declares data access for transfers in continuation-passing form: all transfers or those for one
 * account id, batch insert, update and delete of arrays, a delete-all, and observeAll, the only
 * method that returns a LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.quadelin.wallet.data.room.Transfer;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TransferDao {
    Object getAll(Continuation<? super List<Transfer>> continuation);

    Object getTransfersByAccountId(int accountId, Continuation<? super List<Transfer>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    LiveData<List<Transfer>> observeAll();

    Object insertAll(Transfer[] transfers, Continuation<? super Unit> continuation);

    Object update(Transfer[] transfers, Continuation<? super Unit> continuation);

    Object delete(Transfer[] transfers, Continuation<? super Unit> continuation);
}
