/*
 * Builds rows for the wallet database's Identity, Account and Transfer tables, so tests can insert
 * them through the DAOs. Each factory takes only the fields tests vary and fills every other
 * constructor argument with a fixed constant.
 */
package testing;

import com.quadelin.wallet.data.model.AccountNonce;
import com.quadelin.wallet.data.model.IdentityObject;
import com.quadelin.wallet.data.model.IdentityProvider;
import com.quadelin.wallet.data.model.ShieldedAccountEncryptionStatus;
import com.quadelin.wallet.data.model.TransactionOutcome;
import com.quadelin.wallet.data.model.TransactionStatus;
import com.quadelin.wallet.data.model.TransactionType;
import com.quadelin.wallet.data.room.Account;
import com.quadelin.wallet.data.room.Identity;
import com.quadelin.wallet.data.room.Transfer;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows for the wallet database's tables.
 */
public final class Fixtures {
    private Fixtures() {
    }

    public static Identity identity(String name, String status, int providerId, int index, Map<String, String> attributes) {
        // The id is 0, and the identity test expects the first inserted row to come back with id
        // 1. The attributes map becomes the identity object's attribute data.
        return new Identity(0, name, status, null, "uri", new IdentityProvider(), new IdentityObject(attributes), providerId, index);
    }

    public static Account account(int identityId, String name, String address, boolean readOnly, TransactionStatus status) {
        // Only identityId, name, address, readOnly and status vary. Every other argument is fixed,
        // so two accounts made here differ only in those.
        return new Account(0, identityId, name, address, "submission", status, "data", new ArrayList<>(), null,
                1, 2, 3, 4, 5, null, null, ShieldedAccountEncryptionStatus.DECRYPTED, 6, 7, readOnly, null, null, null, null, null, 1);
    }

    public static Transfer transfer(int accountId, long createdAt, String memo) {
        // Each transfer is a committed, successful encrypted transfer with the same amounts. Only
        // account, creation time and memo differ.
        return new Transfer(0, accountId, 100, 1, "from", "to", 999, memo, createdAt, "submission",
                TransactionStatus.COMMITTED, TransactionOutcome.SUCCESS, TransactionType.ENCRYPTED_TRANSFER, null, 0, new AccountNonce());
    }
}
