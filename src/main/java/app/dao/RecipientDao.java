/*
 * Declares data access for recipients in continuation-passing form: reads return every recipient
 * or one found by address, writes insert, update or delete, and observeAll alone returns a
 * LiveData instead of taking a continuation.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.quadelin.wallet.data.room.Recipient;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecipientDao {
    Object getAll(Continuation<? super List<Recipient>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    LiveData<List<Recipient>> observeAll();

    Object insert(Recipient recipient, Continuation<? super Unit> continuation);

    Object delete(Recipient recipient, Continuation<? super Unit> continuation);

    Object insertAll(Recipient[] recipients, Continuation<? super Unit> continuation);

    Object findByAddress(String address, Continuation<? super Recipient> continuation);

    Object update(Recipient[] recipients, Continuation<? super Unit> continuation);
}
