/*
 * Parses stored JSON text back into a transaction type and an account nonce with a default Gson,
 * so the text's shape must match those classes' fields.
 */
package converters;

import com.google.gson.Gson;
import com.quadelin.wallet.data.model.AccountNonce;
import com.quadelin.wallet.data.model.TransactionType;

/**
 * Reads the Gson JSON that TransferDaoImpl writes for the type and the nonce.
 */
public final class TransactionTypeConverters {
    private final Gson gson = new Gson();

    public TransactionType toTransactionType(String json) {
        return gson.fromJson(json, TransactionType.class);
    }

    public AccountNonce toAccountNonce(String json) {
        return gson.fromJson(json, AccountNonce.class);
    }
}
