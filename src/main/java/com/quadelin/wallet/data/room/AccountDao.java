/*
 * Declares the suspending account queries in Kotlin's coroutine calling convention: each takes a
 * Continuation and returns either its result or COROUTINE_SUSPENDED. getAccountsWithIdentityLive
 * is the exception and returns LiveData. DefaultImpls.upsertAccounts combines the lookup, update
 * and insert calls into one upsert. That body depends on the queries answering at once inside a
 * transaction.
 */
package com.quadelin.wallet.data.room;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface AccountDao {
    Object insertAccounts(Account[] accounts, Continuation<? super List<Long>> continuation);

    Object upsertAccounts(Account[] accounts, Continuation<? super Unit> continuation);

    Object updateAccounts(Account[] accounts, Continuation<? super Unit> continuation);

    Object deleteAccount(Account account, Continuation<? super Unit> continuation);

    Object deleteAllAccounts(Continuation<? super Unit> continuation);

    LiveData<List<AccountWithIdentity>> getAccountsWithIdentityLive();

    Object getAllAccounts(Continuation<? super List<Account>> continuation);

    Object getAccountCount(Continuation<? super Integer> continuation);

    Object getAccountById(int id, Continuation<? super Account> continuation);

    Object getAccountByAddress(String accountAddress, Continuation<? super Account> continuation);

    Object getAccountsByIdentityId(int identityId, Continuation<? super List<Account>> continuation);

    /**
     * Takes the status as its int code; for example, TransactionStatus.COMMITTED.getCode() gives
     * 3.
     */
    Object countAccountsNotInStatus(int status, Continuation<? super Integer> continuation);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * The body of upsertAccounts, run inside withTransaction (AccountDaoCall). There the DAO's
         * queries run at once on the transaction's thread, so each result is at hand. An account
         * whose address is already stored is updated under the stored id; the others are inserted.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static Object upsertAccounts(AccountDao dao, Account[] accounts, Continuation<? super Unit> continuation) {
            // The queries answer at once here; the continuation is only handed through.
            final Continuation direct = continuation;
            // Splitting the accounts into two lists means every update runs before any insert.
            List<Account> updates = new ArrayList<>();
            List<Account> inserts = new ArrayList<>();
            // An empty array yields two calls with empty arrays, and the method still returns
            // Unit.
            for (Account account : accounts) {
                // The lookup goes by address only. A null result means no stored row has this
                // address.
                Object stored = dao.getAccountByAddress(account.getAddress(), direct);
                // Outside a transaction the lookup may suspend instead of answering. With no
                // result to branch on, the method stops rather than file the account into the
                // wrong list.
                if (stored == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    throw new IllegalStateException("upsertAccounts runs only inside a transaction");
                }
                if (stored != null) {
                    // Copies the stored id so the update reaches the existing row. For example, an
                    // incoming id of 0 with a stored row of id 5 becomes 5.
                    account.setId(((Account) stored).getId());
                    updates.add(account);
                } else {
                    inserts.add(account);
                }
            }
            // Both calls answer at once inside the transaction, so their return values are not
            // needed and Unit is returned directly.
            dao.updateAccounts(updates.toArray(new Account[0]), continuation);
            dao.insertAccounts(inserts.toArray(new Account[0]), direct);
            return Unit.INSTANCE;
        }
    }
}
