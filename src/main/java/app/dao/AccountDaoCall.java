/*
 * Wraps one call to the AccountDao interface's default upsertAccounts body, with a captured DAO
 * and account array, as a function of a continuation that can be run later as a suspending block.
 */
package app.dao;

import com.quadelin.wallet.data.room.Account;
import com.quadelin.wallet.data.room.AccountDao;
import com.quadelin.wallet.data.room.AccountDaoImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class AccountDaoCall implements Function1<Continuation<? super Unit>, Object> {
    public final AccountDaoImpl accountDao;

    public final Account[] accounts;

    public AccountDaoCall(final AccountDaoImpl accountDao, final Account[] accounts) {
        this.accountDao = accountDao;
        this.accounts = accounts;
    }

    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        // The continuation is passed straight through, so the value returned is either the
        // upsert's own result or the coroutine suspension marker.
        return AccountDao.DefaultImpls.upsertAccounts(this.accountDao, this.accounts, continuation);
    }
}
