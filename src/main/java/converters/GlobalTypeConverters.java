/*
 * Maps the status enums to and from the integer codes they are stored as, through each enum's
 * getCode and fromCode; only transaction status also converts back into a code.
 */
package converters;

import com.quadelin.wallet.data.model.ShieldedAccountEncryptionStatus;
import com.quadelin.wallet.data.model.TransactionOutcome;
import com.quadelin.wallet.data.model.TransactionStatus;

/**
 * The status enums are stored as their codes.
 */
public final class GlobalTypeConverters {
    public int fromTransactionStatus(TransactionStatus status) {
        // A null status throws NullPointerException here.
        return status.getCode();
    }

    public TransactionStatus toTransactionStatus(int code) {
        return TransactionStatus.fromCode(code);
    }

    public TransactionOutcome toTransactionOutcome(int code) {
        return TransactionOutcome.fromCode(code);
    }

    public ShieldedAccountEncryptionStatus toShieldedAccountEncryptionStatus(int code) {
        return ShieldedAccountEncryptionStatus.fromCode(code);
    }
}
