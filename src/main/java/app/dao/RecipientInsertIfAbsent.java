/*
 * Carries out the insert-if-absent step for RecipientDaoImpl.insert: a blocking lookup by name and
 * address, then a suspending insertAll only when nothing matched. withTransaction runs it, so both
 * steps share one transaction.
 */
package app.dao;

import com.quadelin.wallet.data.room.Recipient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class RecipientInsertIfAbsent implements Function1<Continuation<? super Unit>, Object> {
    public final RecipientDaoImpl dao;

    public final Recipient recipient;

    public RecipientInsertIfAbsent(final RecipientDaoImpl dao, final Recipient recipient) {
        this.dao = dao;
        this.recipient = recipient;
    }

    // Inserts the recipient only when none with the same name and address is stored yet
    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        Object result;
        // A null name or address never matches a row, so such a recipient is always inserted.
        if (this.dao.findByAddressAndName(this.recipient.getName(), this.recipient.getAddress()) == null) {
            result = this.dao.insertAll(new Recipient[]{this.recipient}, continuation);
            // Returning the suspension marker makes the caller suspend too; any other result falls
            // through to Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
